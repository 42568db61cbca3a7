/*
 * Drives the series screens: browsing by category and by search, seasons and their episodes on a
 * detail page, toggling a favourite and playing an episode. nightPatrol opens the detail from
 * home's rail and waits for the first season, and three of the tests start from it. Favourite
 * state is read from VodKit's store for the profile that me() returns. ScreenProbe is reset after
 * each test.
 */
package com.torratro.player.ui.series

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.torratro.player.AppDriver
import com.torratro.player.AppDriver.destination
import com.torratro.player.AppDriver.shown
import com.torratro.player.AppDriver.type
import com.torratro.player.ScreenProbe
import com.torratro.player.ui.vod.VodKit
import com.torratro.player.AppDriver.click
import com.torratro.player.ui.vod.VodKit.me
import com.torratro.player.ui.vod.VodKit.store
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The series jobs from the app's start, signed in with the stand-in's Xtream playlist. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class SeriesJobsTest {
    @After fun reset() = ScreenProbe.reset()

    /** Home, then Night Patrol's tile on home's rail: its detail with the first season. */
    private fun nightPatrol(): Activity {
        // The title is passed to startAtHome because the click below needs it on screen.
        val activity = AppDriver.startAtHome("Night Patrol")
        click(activity, "Night Patrol")
        assertEquals("series_detail/401", destination(activity))
        AppDriver.waitFor(activity, "Sezon 1")
        return activity
    }

    @Test fun browseByCategoryAndSearch() {
        val activity = AppDriver.startAtHome()
        click(activity, "Seriale")
        assertEquals("series", destination(activity))
        AppDriver.waitFor(activity, "Paper Boats")
        click(activity, "Crime")
        // Picking Crime narrows the list: Night Patrol stays and Paper Boats goes. Picking All
        // brings both back.
        assertTrue(ScreenProbe.runUntil(10_000) { shown(activity, "Night Patrol") && !shown(activity, "Paper Boats") })
        click(activity, "All")
        assertTrue(ScreenProbe.runUntil(10_000) { shown(activity, "Night Patrol") && shown(activity, "Paper Boats") })
        type(activity, 0, "boat")
        // The query "boat" drops Night Patrol.
        assertTrue(ScreenProbe.runUntil(10_000) { !shown(activity, "Night Patrol") })
        click(activity, "Paper Boats")
        assertEquals("series_detail/402", destination(activity))
    }

    @Test fun seasonsAndTheirEpisodesComeFromSeriesInfo() {
        val activity = nightPatrol()
        // The first season shows its episode count and its own episode, not the second season's.
        assertTrue(shown(activity, "2 ep.") && shown(activity, "Pilot") && !shown(activity, "Return"))
        click(activity, "Sezon 2")
        assertTrue(ScreenProbe.runUntil(10_000) { shown(activity, "Return") && !shown(activity, "Pilot") })
    }

    @Test fun favouriteIsAddedAndRemoved() {
        val activity = nightPatrol()
        // A phone's header shows the heart alone, after the title.
        val heart = {
            val title = AppDriver.nodes(activity).first { "Night Patrol" in AppDriver.labels(it) }
            title.parent!!.children.dropWhile { it.id != title.id }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
                .config[SemanticsActions.OnClick].action!!.invoke()
        }
        heart()
        // The first press stores series 401 as a favourite of the active profile, and the second
        // press removes it.
        assertTrue(ScreenProbe.runUntil(10_000) { VodKit.read(false) { isFavorite("series", 401, me()) } })
        heart()
        assertTrue(ScreenProbe.runUntil(10_000) { !runBlocking { store.isFavorite("series", 401, me()) } })
    }

    @Test fun anEpisodeOpensThePlayerWithItsStream() {
        val activity = nightPatrol()
        click(activity, "Crossing")
        // An episode plays under the vod route with its episode id 5002 and a series stream path.
        VodKit.assertPlays(activity, "player/vod/5002", "/series/xuser/xpass/5002.mp4")
    }
}
