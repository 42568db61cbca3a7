/*
 * Drives the movie screens from home. It covers browsing by category, searching inside one
 * category and across all of them, the detail page's fields, a favourite kept per profile, and
 * resuming from saved progress. detailFromHome opens a movie from home's rail and waits for its
 * plot, so the detail has loaded before any check. Favourite and history checks use VodKit's store
 * under the active profile from me(). ScreenProbe is reset after each test.
 */
package com.torratro.player.ui.vod

import android.app.Activity
import com.torratro.player.AppDriver
import com.torratro.player.AppDriver.destination
import com.torratro.player.AppDriver.shown
import com.torratro.player.AppDriver.type
import com.torratro.player.ScreenProbe
import com.torratro.player.AppDriver.click
import com.torratro.player.ui.vod.VodKit.me
import com.torratro.player.ui.vod.VodKit.store
import com.torratro.player.AppDriver.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The movie jobs from the app's start, signed in with the stand-in's Xtream playlist. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class VodJobsTest {
    @After fun reset() = ScreenProbe.reset()

    /** Home, then the movie [title]'s tile on home's rail: its detail. */
    private fun detailFromHome(title: String, plot: String): Activity {
        val activity = AppDriver.startAtHome(title)
        click(activity, title)
        waitFor(activity, plot)
        return activity
    }

    @Test fun browseByCategoryWholeListAndSearch() {
        val activity = AppDriver.startAtHome()
        click(activity, "Filme")
        assertEquals("vod", destination(activity))
        waitFor(activity, "Quiet Harbour")
        click(activity, "Comedy")
        // Comedy drops The Long Road but keeps Office Hours.
        assertTrue(ScreenProbe.runUntil(10_000) { !shown(activity, "The Long Road") })
        assertTrue(shown(activity, "Office Hours"))
        // A query searches the chosen category only; with All, the whole catalogue.
        type(activity, 0, "o")
        // All three titles contain "o", but inside Comedy only Office Hours shows.
        assertTrue(ScreenProbe.runUntil(10_000) { shown(activity, "Office Hours") && !shown(activity, "The Long Road") && !shown(activity, "Quiet Harbour") })
        click(activity, "All")
        // Load more has nothing to add: the whole catalogue comes at once.
        assertTrue(ScreenProbe.runUntil(10_000) { listOf("The Long Road", "Quiet Harbour", "Office Hours").all { shown(activity, it) } })
        type(activity, 0, "harb")
        assertFalse(shown(activity, "The Long Road") || shown(activity, "Office Hours"))
        click(activity, "Quiet Harbour")
        assertEquals("vod_detail/302", destination(activity))
    }

    @Test fun detailComesFromVodInfo() {
        val activity = detailFromHome("The Long Road", "Two brothers cross the country.")
        // Passing the text as the message names whichever field is missing.
        for (text in listOf("2019", "105 min", "⭐ 4.1", "Redă acum")) assertTrue(text, shown(activity, text))
    }

    @Test fun favouriteIsAddedAndRemovedForTheActiveProfileOnly() {
        // A profile id other than the active one, under which the favourite must not appear.
        val other = "kids"
        val activity = detailFromHome("The Long Road", "Two brothers cross the country.")
        click(activity, "Favorite")
        assertTrue(ScreenProbe.runUntil(10_000) { VodKit.read(false) { isFavorite("vod", 301, me()) } })
        assertFalse(runBlocking { store.isFavorite("vod", 301, other) })
        click(activity, "Favorite")
        assertTrue(ScreenProbe.runUntil(10_000) { !runBlocking { store.isFavorite("vod", 301, me()) } })
    }

    @Test fun playOpensThePlayerWithTheStreamAndSavedProgressOffersResume() {
        // The stores are cleared first, so the history entry written next is the only one this
        // movie has.
        AppDriver.freshStores()
        // 6330 and 900 are stored for movie 301 under the active profile. This saved progress
        // makes the detail offer Continuă.
        runBlocking { store.recordHistory("vod", 301, "The Long Road", "", 6330, 900, me()) }
        val activity = detailFromHome("The Long Road", "Two brothers cross the country.")
        click(activity, "Continuă")
        // Resuming opens the vod route for movie 301, with the movie stream path carrying the
        // account's user and password.
        VodKit.assertPlays(activity, "player/vod/301", "/movie/xuser/xpass/301.mp4")
    }
}
