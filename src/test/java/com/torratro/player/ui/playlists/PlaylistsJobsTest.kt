/*
 * Drives the running app through its playlists screens, then checks the store behind them. JUnit
 * builds a fresh instance for each test, and its initializer empties the stores, removes any saved
 * playlists and signs in. Every case therefore starts with an account and no playlist, and
 * ScreenProbe is reset after each one. Tests act through AppDriver's click, type and waitFor, then
 * read PlaylistManager's saved list or its override to confirm what the screens wrote. The cases
 * cover adding and activating an Xtream playlist, importing an M3U by URL, switching and deleting
 * from Settings, and refusing blank or malformed input.
 */
package com.torratro.player.ui.playlists

import androidx.activity.ComponentActivity
import com.torratro.player.AppDriver
import com.torratro.player.AppDriver.back
import com.torratro.player.AppDriver.click
import com.torratro.player.AppDriver.destination
import com.torratro.player.AppDriver.shown
import com.torratro.player.AppDriver.type
import com.torratro.player.AppDriver.waitFor
import com.torratro.player.ScreenProbe
import com.torratro.player.data.SavedPlaylist
import com.torratro.player.ui.channels.shownPlayer
import com.torratro.player.ui.playlists.PlaylistsKit.clickInRow
import com.torratro.player.ui.playlists.PlaylistsKit.clickLast
import com.torratro.player.ui.playlists.PlaylistsKit.playlists
import com.torratro.player.ui.playlists.PlaylistsKit.saved
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The playlists jobs from the app's start, against the stand-in: signed in with no playlist, the
 * app goes to home, whose "Playlist" tile (or Settings -> "Playlisturi") opens the playlists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class PlaylistsJobsTest {
    /**
     * Runs before every test method because each one gets its own instance. Stores and playlists
     * are cleared before signIn, so the sign-in lands on empty stores.
     */
    init {
        // The stores outlive a test in this process: each test starts with no playlist and no account.
        AppDriver.freshStores()
        PlaylistsKit.noSavedPlaylists()
        AppDriver.signIn()
    }

    @After fun reset() = ScreenProbe.reset()

    @Test fun anXtreamPlaylistAddedAndActivatedBecomesTheSource() {
        val activity = AppDriver.launchUntil("Playlist")
        click(activity, "Playlist")
        click(activity, "Adaugă")
        // type's index picks the text field by its position in this form: 0 is the name, 1 the
        // server address, 2 the user and 3 the password.
        type(activity, 0, "Stand-in")
        type(activity, 1, AppDriver.base + "/")
        type(activity, 2, "xuser")
        type(activity, 3, "xpass")
        // clickLast presses the dialog's own Adaugă, not the button of the same label that opened
        // the dialog.
        clickLast(activity, "Adaugă")
        // The saved row's subtitle joins the type and the server, without the trailing slash typed
        // above.
        waitFor(activity, "XTREAM · " + AppDriver.base)
        click(activity, "Activează")
        waitFor(activity, "Activat: Stand-in")
        // Its channels, movies and series now come from the provider: the account lists no 102.
        back(activity)
        click(activity, "Live TV")
        waitFor(activity, "World Report")
        back(activity)
        click(activity, "Filme")
        waitFor(activity, "Office Hours")
        back(activity)
        click(activity, "Seriale")
        waitFor(activity, "Paper Boats")
    }

    @Test fun anM3uImportedByUrlOffersItsChannelsToSearchAndPlayer() {
        val activity = AppDriver.launchUntil("Playlist")
        click(activity, "Playlist")
        click(activity, "Adaugă")
        click(activity, "M3U")
        type(activity, 1, AppDriver.base + "/playlists/channels.m3u")
        clickLast(activity, "Adaugă")
        waitFor(activity, "M3U importat: 2 canale")
        // A blank name falls back to the URL's file name.
        assertTrue(shown(activity, "channels.m3u"))
        // The import saves exactly one playlist, and its type is m3u.
        assertEquals(listOf("m3u"), saved().map { it.type })
        // tvg-name="News One" names the channel whole.
        back(activity)
        click(activity, "search")
        type(activity, 0, "News One")
        // The typed query also carries the label, so a count above one means a result row is laid
        // out before it is clicked.
        assertTrue(ScreenProbe.runUntil(10_000) { AppDriver.nodes(activity).count { "News One" in AppDriver.labels(it) } > 1 })
        clickLast(activity, "News One")
        // The route's id for the imported entry is -1, not an account channel id.
        assertEquals("player/channel/-1", destination(activity))
        // The player takes the entry's own stream address.
        assertTrue(ScreenProbe.runUntil(10_000) {
            (activity as ComponentActivity).shownPlayer()?.currentMediaItem?.localConfiguration?.uri.toString() == AppDriver.base + "/live/xuser/xpass/101.m3u8"
        })
    }

    @Test fun anotherPlaylistActivatedAndTheActiveOneDeletedFromSettings() {
        runBlocking {
            // Two Xtream playlists are written straight into the store before launch. They have
            // different users, so the override's user shows which one was activated.
            playlists.addPlaylist(SavedPlaylist("a", "First", "xtream", AppDriver.base, "xuser", "xpass"))
            playlists.addPlaylist(SavedPlaylist("b", "Second", "xtream", AppDriver.base, "olduser", "oldpass"))
        }
        val activity = AppDriver.launchUntil("Setări")
        click(activity, "Setări")
        click(activity, "Playlisturi")
        // clickInRow picks the Activează that is nearest in height to the "Second" row.
        clickInRow(activity, "Second", "Activează")
        waitFor(activity, "Activat: Second")
        assertEquals("olduser", runBlocking { playlists.manualCredsOverride() }!!.user)

        // Deleting the active playlist drops the override too.
        clickInRow(activity, "Second", "Șterge")
        assertTrue(ScreenProbe.runUntil(5000) { !shown(activity, "Second") })
        assertEquals(listOf("First"), saved().map { it.name })
        assertNull(runBlocking { playlists.manualCredsOverride() })
    }

    @Test fun blankRequiredFieldsAddNothingABlankNameTakesTheServerAndABadUrlTellsItsError() {
        val activity = AppDriver.launchUntil("Playlist")
        click(activity, "Playlist")
        click(activity, "Adaugă")
        clickLast(activity, "Adaugă")
        click(activity, "M3U")
        clickLast(activity, "Adaugă")
        // Neither tab's form is sent: the dialog stays and nothing is saved.
        assertTrue(shown(activity, "Adaugă playlist"))
        assertEquals(emptyList<SavedPlaylist>(), saved())

        // An address without a scheme fails before anything is saved.
        type(activity, 1, "stand-in/channels.m3u")
        clickLast(activity, "Adaugă")
        assertTrue(ScreenProbe.runUntil(5000) { AppDriver.nodes(activity).any { n -> AppDriver.labels(n).any { it.startsWith("Eroare import: ") } } })
        assertEquals(emptyList<SavedPlaylist>(), saved())

        click(activity, "Adaugă")
        click(activity, "Xtream")
        // Doubled trailing slash and no name: the name keeps the address exactly as typed, while
        // the stored URL loses both slashes, as the last assertion checks.
        type(activity, 1, AppDriver.base + "//")
        type(activity, 2, "xuser")
        clickLast(activity, "Adaugă")
        // The dialog closes once an Xtream form with a server and user is sent, even with the
        // password left blank.
        assertFalse(shown(activity, "Adaugă playlist"))
        assertTrue(ScreenProbe.runUntil(5000) { saved().isNotEmpty() })
        assertEquals(AppDriver.base + "//" to AppDriver.base, saved().single().let { it.name to it.url })
    }
}
