/*
 * Checks the history screen. The test clears the active profile's history and seeds a channel and
 * a movie directly in the store, then opens history from home's profile menu. It checks the
 * movie's progress bar and resumes the movie through its detail screen into the player. Finally it
 * removes the channel from its row and reads the store to confirm only the movie is left.
 */
package com.torratro.player.ui.history

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.torratro.player.AppDriver
import com.torratro.player.AppDriver.back
import com.torratro.player.AppDriver.destination
import com.torratro.player.AppDriver.shown
import com.torratro.player.ScreenProbe
import com.torratro.player.ui.vod.VodKit
import com.torratro.player.AppDriver.click
import com.torratro.player.ui.vod.VodKit.me
import com.torratro.player.ui.vod.VodKit.store
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The history from home's profile button, signed in with the stand-in's Xtream playlist. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class HistoryJobTest {
    @After fun reset() = ScreenProbe.reset()

    @Test fun watchedItemsAreListedWithProgressOneResumesOneIsDeleted() {
        AppDriver.freshStores()
        runBlocking {
            for (h in store.getHistory(me())) store.deleteHistory(h.contentId, me())
            store.recordHistory("channel", 101, "News One", "", 0, 0, me())
            // 6330 and 3165 stand two to one, which is why the progress bar checked below reads
            // 0.5.
            store.recordHistory("vod", 301, "The Long Road", "", 6330, 3165, me())
        }
        val activity = AppDriver.startAtHome()
        click(activity, "profile")
        click(activity, "Istoric")
        assertEquals("history", destination(activity))
        AppDriver.waitFor(activity, "News One")
        // The movie's bar stands at half its length.
        assertTrue(AppDriver.nodes(activity).any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.current == 0.5f })

        click(activity, "The Long Road")
        assertEquals("vod_detail/301", destination(activity))
        click(activity, "Continuă")
        // Continuing must reach the movie's player route and play the URL made from the playlist's
        // credentials and content id 301.
        VodKit.assertPlays(activity, "player/vod/301", "/movie/xuser/xpass/301.mp4")
        // Two backs are needed: the player returns to the detail screen, and the detail screen
        // returns to history.
        back(activity)
        back(activity)
        assertTrue(ScreenProbe.runUntil(10_000) { destination(activity) == "history" })

        VodKit.clickIn(activity, "News One", "Eliminar del historial")
        assertTrue(ScreenProbe.runUntil(10_000) { !shown(activity, "News One") })
        // Only the movie's id remains after the channel's removal.
        assertEquals(listOf(301), runBlocking { store.getHistory(me()) }.map { it.contentId })
    }
}
