/*
 * Walks the live TV and replay screens from the home screen, using AppDriver clicks and text waits
 * and LiveTestKit checks on the player on screen. Expected stream URLs are built from the server's
 * base URL and the xuser/xpass credentials of its Xtream playlist, so a change to either must be
 * mirrored here.
 */
package com.torratro.player.ui.channels

import com.torratro.player.AppDriver
import com.torratro.player.AppDriver.click
import com.torratro.player.AppDriver.destination
import com.torratro.player.AppDriver.shown
import com.torratro.player.AppDriver.waitFor
import com.torratro.player.ScreenProbe
import com.torratro.player.ui.channels.LiveTestKit.playing
import com.torratro.player.ui.channels.LiveTestKit.shownPart
import com.torratro.player.ui.channels.LiveTestKit.streamUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Live TV from the app's start (signed in, the stand-in's Xtream playlist), on a tall phone screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class ChannelsScreenTest {
    private val base get() = ScreenProbe.standIn.baseUrl

    @After fun reset() = ScreenProbe.reset()

    /** Categories, a category's channels with the programme on now, the preview, and a channel opening the player. */
    @Test fun liveTvListsCategoriesAndChannelsAndOpensOne() {
        val activity = AppDriver.startAtHome("Live TV")
        click(activity, "Live TV")
        assertEquals("channels", destination(activity))
        waitFor(activity, "World Report")
        assertTrue(shown(activity, "News") && shown(activity, "Sport"))
        // The current-programme prefix may appear only after the guide data loads, so it gets its
        // own wait of up to 10 s.
        assertTrue(ScreenProbe.runUntil(10_000) { shownPart(activity, "Acum: ") })
        // The preview plays the first channel's live stream.
        playing(activity, "$base/live/xuser/xpass/101.m3u8")

        click(activity, "Sport")
        // Choosing Sport must replace the News list, so World Report disappearing confirms the
        // switch.
        assertTrue(ScreenProbe.runUntil(5000) { !shown(activity, "World Report") })
        click(activity, "Sport Arena")
        // The player route carries the channel id: 201 for Sport Arena.
        assertEquals("player/channel/201", destination(activity))
        playing(activity, "$base/live/xuser/xpass/201.m3u8")
        LiveTestKit.leavePlayer(activity)
    }

    /** Replay: a past programme of a channel with an archive opens the player on its timeshift stream. */
    @Test fun replayPlaysAPastProgrammeFromItsTimeshiftUrl() {
        val activity = AppDriver.startAtHome("Replay")
        click(activity, "Replay")
        click(activity, "Catch-up")
        assertTrue(ScreenProbe.runUntil(5000) { destination(activity) == "player/channel/101" })
        playing(activity)
        val url = streamUrl(activity)!!
        // The timeshift URL must hold the credentials, a number, a start in the form
        // year-month-day:hour-minute and the channel id with .ts. The URL itself is the failure
        // message.
        assertTrue(url, Regex("$base/timeshift/xuser/xpass/\\d+/\\d{4}-\\d{2}-\\d{2}:\\d{2}-\\d{2}/101\\.ts").matches(url))
        // Leaving the player lets it record progress before the next test resets everything.
        LiveTestKit.leavePlayer(activity)
    }
}
