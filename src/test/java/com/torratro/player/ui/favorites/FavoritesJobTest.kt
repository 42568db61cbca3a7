/*
 * Checks the favourites screen against the media store. The test clears the active profile's
 * favourites and seeds three of them, plus one for another profile, directly through VodKit.store.
 * It then opens favourites from home's profile menu and expects only the active profile's three
 * entries. Each entry is clicked to check the route its type opens and backed out of. Finally one
 * is removed from its row and the store is read to confirm it is gone.
 */
package com.torratro.player.ui.favorites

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

/** The favourites from home's profile button, signed in with the stand-in's Xtream playlist. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class FavoritesJobTest {
    @After fun reset() = ScreenProbe.reset()

    @Test fun theProfilesFavouritesAreListedOpenAndRemoved() {
        AppDriver.freshStores()
        // Another profile's id (a second saved profile would have home ask who is watching).
        val other = "kids"
        runBlocking {
            // Clearing first makes the count exact whatever earlier tests left under this profile.
            for (f in store.getFavorites(me())) store.removeFavorite(f.type, f.contentId, me())
            store.addFavorite("channel", 101, "News One", "", me())
            store.addFavorite("vod", 301, "The Long Road", "", me())
            store.addFavorite("series", 401, "Night Patrol", "", me())
            store.addFavorite("vod", 302, "Quiet Harbour", "", other)
        }
        val activity = AppDriver.startAtHome()
        click(activity, "profile")
        click(activity, "Favorite")
        assertEquals("favorites", destination(activity))
        // Three of the four: the other profile's movie is left out.
        AppDriver.waitFor(activity, "Favoritos (3)")
        // Polled rather than asserted once, so a row still being composed cannot pass by accident.
        assertTrue(ScreenProbe.runUntil(10_000) { !shown(activity, "Quiet Harbour") })
        // Each title is paired with the route its type opens: a channel goes to the player, a
        // movie and a series to their detail screens, each with its content id.
        for ((title, route) in listOf("News One" to "player/channel/101", "The Long Road" to "vod_detail/301", "Night Patrol" to "series_detail/401")) {
            click(activity, title)
            assertTrue(title, ScreenProbe.runUntil(10_000) { destination(activity) == route })
            back(activity)
            assertTrue(title, ScreenProbe.runUntil(10_000) { destination(activity) == "favorites" })
            // The condition is never true, so this always runs the full second, letting the
            // returning screen settle before the next click.
            ScreenProbe.runUntil(1000) { false }
        }

        VodKit.clickIn(activity, "Night Patrol", "Quitar de favoritos")
        assertTrue(ScreenProbe.runUntil(10_000) { !shown(activity, "Night Patrol") })
        // Sorted because the store's order is not asserted; with 401 removed, only the channel and
        // the movie remain.
        assertEquals(listOf(101, 301), runBlocking { store.getFavorites(me()) }.map { it.contentId }.sorted())
    }
}
