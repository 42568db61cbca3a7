/*
 * Walks the search screen from home's search button. It checks the empty-query hint, then a query
 * that matches one channel and one movie, and opens each result. It ends with a query that matches
 * nothing and with clearing the query. VodKit.assertPlays checks the player route and the stream
 * path, and ScreenProbe is reset after the test.
 */
package com.torratro.player.ui.search

import com.torratro.player.AppDriver
import com.torratro.player.AppDriver.back
import com.torratro.player.AppDriver.destination
import com.torratro.player.AppDriver.shown
import com.torratro.player.AppDriver.type
import com.torratro.player.ScreenProbe
import com.torratro.player.ui.vod.VodKit
import com.torratro.player.AppDriver.click
import com.torratro.player.AppDriver.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Search from home's search button, signed in with the stand-in's Xtream playlist. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class SearchJobTest {
    @After fun reset() = ScreenProbe.reset()

    @Test fun aQueryListsMatchingChannelsAndMoviesThatOpen() {
        val activity = AppDriver.startAtHome()
        click(activity, "search")
        assertEquals("search", destination(activity))
        waitFor(activity, "Scrie numele unui canal sau al unui film.")
        // "ar" matches exactly one channel and one movie, as the counts in the two headings show.
        type(activity, 0, "ar")
        waitFor(activity, "Canale (1)")
        waitFor(activity, "Filme (1)")
        click(activity, "Sport Arena")
        // The channel's stream path carries the account's user, its password and the channel id
        // 201.
        VodKit.assertPlays(activity, "player/channel/201", "/live/xuser/xpass/201.m3u8")
        back(activity)
        click(activity, "Quiet Harbour")
        assertEquals("vod_detail/302", destination(activity))
        back(activity)

        type(activity, 0, "zz")
        waitFor(activity, "Niciun rezultat pentru „zz”")
        // Clearing the query brings the hint back and shows no empty count headings.
        type(activity, 0, "")
        waitFor(activity, "Scrie numele unui canal sau al unui film.")
        assertFalse(shown(activity, "Canale (0)") || shown(activity, "Filme (0)"))
        // runUntil returning false means the old result never came back within 500 ms.
        assertFalse(ScreenProbe.runUntil(500) { shown(activity, "Sport Arena") })
    }
}
