package com.torratro.player.ui.player

import android.app.Activity
import android.view.KeyEvent
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.test.platform.app.InstrumentationRegistry
import com.torratro.player.AppDriver
import com.torratro.player.AppDriver.click
import com.torratro.player.AppDriver.destination
import com.torratro.player.AppDriver.shown
import com.torratro.player.AppDriver.waitFor
import com.torratro.player.MainActivity
import com.torratro.player.ScreenProbe
import com.torratro.player.data.LocalMediaStore
import com.torratro.player.data.LocalProfileStore
import com.torratro.player.ui.channels.LiveTestKit
import com.torratro.player.ui.channels.LiveTestKit.key
import com.torratro.player.ui.channels.LiveTestKit.player
import com.torratro.player.ui.channels.LiveTestKit.playing
import com.torratro.player.ui.channels.LiveTestKit.shownPart
import com.torratro.player.ui.vod.VodKit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** The player from the app's start (signed in, the stand-in's Xtream playlist), reached as home joins it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class PlayerScreenTest {
    private val base get() = ScreenProbe.standIn.baseUrl

    private val movieFile get() = File(ScreenProbe.standIn.dataDir, "movie.mp4")

    @After fun reset() {
        LiveTestKit.editCatalog("\"stream_id\": 109", "\"stream_id\": 102")
        movieFile.writeBytes(File(System.getProperty("stubs.dir", "stubs/data"), "movie.mp4").readBytes())
        ScreenProbe.reset()
    }

    /** Shows the controls if they have hidden (D-pad down on a movie, centre on a channel, where down switches) and clicks one. */
    private fun control(activity: Activity, label: String, reveal: Int = KeyEvent.KEYCODE_DPAD_DOWN) {
        if (!shown(activity, label)) key(activity, reveal)
        click(activity, label)
    }

    /** A channel plays its live stream, the remote's down key and the next-channel control switch, and an unreachable stream shows the error and retries. */
    @Test fun channelPlaysSwitchesAndRetries() {
        val activity = AppDriver.startAtHome("News One")
        click(activity, "News One")
        assertEquals("player/channel/101", destination(activity))
        playing(activity, "$base/live/xuser/xpass/101.m3u8")
        // The provider drops the next channel (one no other test plays: the player caches what it loads).
        LiveTestKit.editCatalog("\"stream_id\": 102", "\"stream_id\": 109")
        key(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        // Network errors are retried, and the watchdog gives up after 20 s without a start.
        waitFor(activity, "Eroare la redare", 60_000)
        assertEquals("$base/live/xuser/xpass/102.m3u8", LiveTestKit.streamUrl(activity))
        // Back at the provider, retry loads it.
        LiveTestKit.editCatalog("\"stream_id\": 109", "\"stream_id\": 102")
        click(activity, "Reîncearcă")
        playing(activity, "$base/live/xuser/xpass/102.m3u8")
        assertFalse(shown(activity, "Eroare la redare"))

        control(activity, "Canal următor", KeyEvent.KEYCODE_DPAD_CENTER)
        playing(activity, "$base/live/xuser/xpass/201.m3u8")
        LiveTestKit.leavePlayer(activity)
    }

    /** An episode's progress goes to the history and continue watching, reopening resumes there, the drawer switches episodes. */
    @Test fun progressIsRecordedResumedAndEpisodesSwitch() {
        val activity = AppDriver.startAtHome("Night Patrol")
        click(activity, "Night Patrol")
        click(activity, "Pilot")
        assertEquals("player/vod/5001", destination(activity))
        playing(activity, "$base/series/xuser/xpass/5001.mp4")
        assertTrue(ScreenProbe.runUntil(10_000) { (player(activity)?.currentPosition ?: 0) >= 1000 })
        // Pausing records the position.
        control(activity, "Pauză")
        val profiles = LocalProfileStore(activity)
        val store = LocalMediaStore(activity, profiles)
        val me = profiles.getActiveProfileId() ?: profiles.getProfiles().first().id
        assertTrue(ScreenProbe.runUntil(5000) { VodKit.read(0) { getProgressFor(5001, me) } > 0 })
        assertTrue(runBlocking { store.getHistory(me) }.any { it.contentId == 5001 })
        LiveTestKit.leavePlayer(activity)

        click(activity, "Pilot")
        assertTrue(ScreenProbe.runUntil(10_000) { shownPart(activity, "Reanudando desde") })
        control(activity, "Episoade")
        click(activity, "Crossing")
        playing(activity, "$base/series/xuser/xpass/5002.mp4")
        LiveTestKit.leavePlayer(activity)
    }

    /** Play/pause, seek, speed, audio track, sleep timer, resize mode, picture-in-picture on leaving the app, and back; the movie then offers resume. */
    @Test fun controlsChangeThePlayer() {
        val activity = AppDriver.startAtHome("The Long Road") as MainActivity
        click(activity, "The Long Road")
        click(activity, "Redă acum")
        assertEquals("player/vod/301", destination(activity))
        playing(activity, "$base/movie/xuser/xpass/301.mp4")

        control(activity, "Pauză")
        assertFalse(player(activity)!!.playWhenReady)
        control(activity, "Redă")
        assertTrue(player(activity)!!.playWhenReady)
        assertTrue(ScreenProbe.runUntil(10_000) { player(activity)!!.currentPosition >= 1500 })
        val at = player(activity)!!.currentPosition
        control(activity, "-10s")
        assertTrue(player(activity)!!.currentPosition < at)

        control(activity, "Viteză")
        LiveTestKit.clickInWindows("1.5x")
        assertEquals(1.5f, player(activity)!!.playbackParameters.speed)
        control(activity, "Audio")
        LiveTestKit.clickInWindows("Auto")
        control(activity, "Sleep")
        LiveTestKit.clickInWindows("15 min")
        assertTrue(ScreenProbe.runUntil(3000) { shown(activity, "Oprire în 15 min") })
        control(activity, "Format")
        assertTrue(ScreenProbe.runUntil(3000) { LiveTestKit.playerView(activity)?.resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FILL })

        assertTrue(activity.isInPlayerScreen)
        InstrumentationRegistry.getInstrumentation().runOnMainSync {
            InstrumentationRegistry.getInstrumentation().callActivityOnUserLeaving(activity)
        }
        assertTrue(activity.isInPictureInPictureMode)

        control(activity, "Înapoi")
        assertEquals("vod_detail/301", destination(activity))
        assertFalse(activity.isInPlayerScreen)
        ScreenProbe.run(1000)
    }

    /** Audio tracks in separate groups (an MP4 whose two tracks are tagged eng and ron): the audio menu lists both, and picking the second selects it. */
    @Test fun aSecondAudioTrackInItsOwnGroupIsPicked() {
        movieFile.writeBytes(javaClass.getResourceAsStream("/two-audio.mp4")!!.readBytes())
        val activity = AppDriver.startAtHome("Office Hours")
        click(activity, "Office Hours")
        click(activity, "Redă acum")
        playing(activity, "$base/movie/xuser/xpass/303.mp4")
        control(activity, "Audio")
        LiveTestKit.clickInWindows("RO")
        val picked = player(activity)!!.trackSelectionParameters.overrides.values.single()
        assertEquals("ro", picked.mediaTrackGroup.getFormat(0).language)
        LiveTestKit.leavePlayer(activity)
    }
}
