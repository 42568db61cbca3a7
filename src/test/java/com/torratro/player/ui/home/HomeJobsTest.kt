/*
 * Tests home from a real app start. Each test signs in, optionally adds the playlist and a
 * half-watched movie, and launches until a known text shows. It then checks the status badge, the
 * clock, the rails, the navigation targets, and the update and exit dialogs. The backend's JSON
 * files in ScreenProbe.standIn.dataDir are edited in place to steer its answers: versionCode sets
 * the advertised version_code and liveIds sets the account's live_channel_ids. Because those files
 * and the app's stores persist across tests in the process, init resets both, and the After hook
 * restores the live ids to 101 and 201.
 */
package com.torratro.player.ui.home

import com.torratro.player.AppDriver.click
import com.torratro.player.AppDriver.destination
import com.torratro.player.AppDriver.manualPlaylist
import com.torratro.player.AppDriver.nodes
import com.torratro.player.AppDriver.labels
import com.torratro.player.AppDriver.shown
import com.torratro.player.AppDriver.signIn
import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.torratro.player.AppDriver
import com.torratro.player.ScreenProbe
import com.torratro.player.data.LocalMediaStore
import com.torratro.player.data.LocalProfileStore
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home jobs from the app's start, against the stand-in: a signed-in account takes the app past
 * the device screen to home. A tall phone screen, so every rail is laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class HomeJobsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    init {
        // The stores outlive a test in this process: each test starts with no playlist and no account.
        AppDriver.freshStores()
        // Every test starts from version_code 40227; only the update test raises it, to 40300.
        versionCode(40227)
    }

    @After fun reset() {
        // Puts back the list that withoutPlaylistOrLiveIdsTheAccountRailKeepsEveryChannel empties,
        // so later tests see 101 and 201 again.
        liveIds("101, 201")
        ScreenProbe.reset()
    }

    private fun versionCode(code: Int) {
        val file = File(ScreenProbe.standIn.dataDir, "backend.json")
        // The regex tolerates any spaces after the colon and replaces only the digits' value; if
        // the key is missing, the file is written back unchanged.
        file.writeText(file.readText().replace(Regex("\"version_code\": *\\d+"), "\"version_code\": $code"))
    }

    private fun liveIds(ids: String) {
        val file = File(ScreenProbe.standIn.dataDir, "account.json")
        // The whole bracketed array is replaced, so liveIds("") leaves an empty list and "101,
        // 201" leaves two ids; [^]]* stops at the first closing bracket.
        file.writeText(file.readText().replace(Regex("\"live_channel_ids\": *\\[[^]]*]"), "\"live_channel_ids\": [$ids]"))
    }

    private fun halfWatchedMovie() = runBlocking {
        // Writes straight to the local media store, bypassing the UI, so the continue-watching
        // rail has an entry; 3600 and 1800 stand two to one, making it half watched.
        LocalMediaStore(context, LocalProfileStore(context)).recordHistory("vod", 303, "Half Watched", "", 3600, 1800)
    }

    /** Starts the app as the launcher does and waits for home with the given text. */
    private fun launchHome(text: String): Activity = AppDriver.launchUntil(text)

    @Test fun showsStatusClockRailsAndContinueWatching() {
        signIn()
        manualPlaylist()
        halfWatchedMovie()
        // Launching until Sport Arena shows means the playlist's channels have reached the rails.
        val activity = launchHome("Sport Arena")
        // The stand-in refuses an unknown device: the badge says pending.
        assertTrue(ScreenProbe.runUntil(5000) { shown(activity, "În așteptare") })
        // Any label made of exactly two digits, a colon and two digits counts as the clock; the
        // time itself is not checked.
        assertTrue(nodes(activity).any { node -> labels(node).any { Regex("\\d{2}:\\d{2}").matches(it) } })
        // The title doubles as the assertion message, so a failure names the missing item.
        for (title in listOf("News One", "World Report", "The Long Road", "Night Patrol", "Half Watched")) assertTrue(title, shown(activity, title))
    }

    @Test fun withoutPlaylistTheAccountRailsKeepOnlyLiveChannels() {
        signIn()
        val activity = launchHome("Night Patrol")
        // The account lists 101 and 201 as live; 102 is left out.
        assertTrue(ScreenProbe.runUntil(5000) { shown(activity, "Sport Arena") })
        assertTrue(shown(activity, "News One") && !shown(activity, "World Report") && shown(activity, "The Long Road"))
    }

    @Test fun withoutPlaylistOrLiveIdsTheAccountRailKeepsEveryChannel() {
        signIn()
        liveIds("")
        val activity = launchHome("Night Patrol")
        // With an empty live list, World Report, the channel left out above, shows as well.
        assertTrue(ScreenProbe.runUntil(5000) { shown(activity, "News One") && shown(activity, "World Report") })
    }

    @Test fun tilesAndMenuEntriesOpenTheirDestinations() {
        signIn()
        manualPlaylist()
        halfWatchedMovie()
        val activity = launchHome("Half Watched")
        // The pairs cover the menu tiles, the toolbar icons by their labels, and one item from
        // each rail; Replay shares the channels route.
        val expected = listOf("Live TV" to "channels", "Filme" to "vod", "Seriale" to "series", "Replay" to "channels",
            "Playlist" to "playlists", "EPG" to "epg", "Setări" to "settings", "search" to "search", "profile" to "profile",
            "News One" to "player/channel/101", "The Long Road" to "vod_detail/301", "Night Patrol" to "series_detail/401",
            "Half Watched" to "vod_detail/303")
        for ((label, route) in expected) {
            click(activity, label)
            assertEquals(label, route, destination(activity))
            // Each pass must return to home with the rails shown again; otherwise the next label's
            // click could land on another screen.
            activity.onBackPressed()
            assertTrue(label, ScreenProbe.runUntil(10_000) { destination(activity) == "home" && shown(activity, "Half Watched") })
        }
    }

    @Test fun refreshFindsTheUpdateWhoseDialogDismissesAndBackAsksToExit() {
        signIn()
        val activity = launchHome("refresh")
        click(activity, "refresh")
        // At the starting version, a refresh brings up no update dialog.
        assertFalse(shown(activity, "Later"))
        // A newer version on the backend: the next refresh finds it, the one after shows its dialog.
        versionCode(40300)
        click(activity, "refresh")
        ScreenProbe.run(1000)
        click(activity, "refresh")
        assertTrue(ScreenProbe.runUntil(5000) { shown(activity, "4.3.0 (1)") })
        click(activity, "Later")
        assertFalse(shown(activity, "4.3.0 (1)"))

        activity.onBackPressed()
        assertTrue(ScreenProbe.runUntil(2000) { shown(activity, "Exit app?") })
        click(activity, "Cancel")
        // Cancel must both close the dialog and leave the activity running.
        assertFalse(shown(activity, "Exit app?") || activity.isFinishing)
        activity.onBackPressed()
        assertTrue(ScreenProbe.runUntil(2000) { shown(activity, "Exit app?") })
        click(activity, "Exit")
        // Confirming Exit finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
