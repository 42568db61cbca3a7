package com.torratro.player.ui.epg

import com.torratro.player.AppDriver
import com.torratro.player.AppDriver.click
import com.torratro.player.AppDriver.destination
import com.torratro.player.AppDriver.shown
import com.torratro.player.AppDriver.waitFor
import com.torratro.player.ScreenProbe
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The guide from the app's start (signed in, the stand-in's Xtream playlist). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class EpgScreenTest {
    private val titles = listOf("Morning Briefing", "Market Watch", "Studio Talk", "Evening Bulletin")

    @After fun reset() = ScreenProbe.reset()

    /** The first channel's programmes from the short EPG as a list, the grid of every channel, and a day without programmes. */
    @Test fun dayListThenGridFromTheShortEpg() {
        val activity = AppDriver.startAtHome("EPG")
        click(activity, "EPG")
        assertEquals("epg", destination(activity))
        waitFor(activity, "News One")
        assertTrue(ScreenProbe.runUntil(10_000) { titles.any { shown(activity, it) } })

        click(activity, "Grilă")
        waitFor(activity, "Sport Arena")
        assertTrue(ScreenProbe.runUntil(10_000) { titles.any { shown(activity, it) } })

        // Back to the list: the short EPG starts today, so three days back has nothing.
        click(activity, "Listă")
        click(activity, LocalDate.now().minusDays(3).format(DateTimeFormatter.ofPattern("EEE dd.MM")))
        waitFor(activity, "Niciun program pentru această zi")
    }
}
