/*
 * Exercises the app's local stores directly under Robolectric with a plain Application, so the
 * app's own start-up never runs. Random profile ids and id prefixes keep each test's data apart
 * from whatever else the shared preferences hold. Suspend calls run inside runBlocking, and flows
 * are read once with first().
 */
package com.torratro.player.data

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalStoresTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test fun favouritesAndHistoryAreKeptPerProfile() = runBlocking {
        // Every call below passes the profile id explicitly, so the two random ids a and b act as
        // separate profiles.
        val store = LocalMediaStore(context, LocalProfileStore(context))
        val a = UUID.randomUUID().toString()
        val b = UUID.randomUUID().toString()
        // toggleFavorite returns the new state. It is true when the type, id and profile are
        // added, and false when the same entry was already there and is removed.
        assertTrue(store.toggleFavorite("vod", 7, "Movie", "p.png", a))
        assertTrue(store.isFavorite("vod", 7, a))
        assertFalse(store.isFavorite("vod", 7, b))
        assertFalse(store.toggleFavorite("vod", 7, "Movie", "p.png", a))
        assertTrue(store.getFavorites(a).isEmpty())

        // Recording the same item twice keeps one entry, holding the later position of 1200. The
        // live entry has zero duration and position.
        store.recordHistory("vod", 7, "Movie", "p.png", 3600, 600, a)
        store.recordHistory("vod", 7, "Movie", "p.png", 3600, 1200, a)
        store.recordHistory("live", 9, "News", "n.png", 0, 0, a)
        assertEquals(1200, store.getProgressFor(7, a))
        assertEquals(0, store.getProgressFor(7, b))
        // Only item 7 is listed although item 9 is in the history, so the entry with zero duration
        // and position is left out. The limit of 10 is above the count.
        assertEquals(listOf(7), store.getContinueWatching(10, a).map { it.contentId })
        store.deleteHistory(7, a)
        assertEquals(listOf(9), store.getHistory(a).map { it.contentId })
    }

    @Test fun profilesAddPickAndDelete() {
        val store = LocalProfileStore(context)
        // A new store holds exactly one profile, named Default and active; single() throws
        // otherwise.
        val first = store.getProfiles().single()
        assertEquals("Default", first.name)
        assertEquals(first.id, store.getActiveProfileId())
        // A blank name is expected to come back as Profil, and avatar index 12 as 7. Adding a
        // profile does not change which one is active.
        val kid = store.addProfile("  ", 12)
        assertEquals("Profil" to 7, kid.name to kid.avatarIndex)
        assertEquals(first.id, store.getActiveProfileId())
        store.setActiveProfileId(kid.id)
        // Deleting the active profile makes the remaining one active again.
        store.deleteProfile(kid.id)
        assertEquals(first.id, store.getActiveProfileId())
        // Deleting the last profile creates a replacement with a new id, which becomes active, so
        // the store is not left empty.
        store.deleteProfile(first.id)
        val recreated = store.getProfiles().single()
        assertNotEquals(first.id, recreated.id)
        assertEquals(recreated.id, store.getActiveProfileId())
    }

    @Test fun parentalPinIsStoredHashedAndSetsTheFlag() = runBlocking {
        val parental = ParentalControlsManager(context)
        // Clearing first makes the test start with no PIN, whatever the store held before.
        parental.clearPin()
        assertFalse(parental.hasPinSet().first() || parental.isEnabled().first())
        // With no PIN set, the adult check accepts DEFAULT_PIN while verifyPin refuses it.
        assertTrue(parental.verifyAdultPin(ParentalControlsManager.DEFAULT_PIN))
        assertFalse(parental.verifyPin(ParentalControlsManager.DEFAULT_PIN))

        parental.setPin("4821")
        assertTrue(parental.hasPinSet().first() && parental.isEnabled().first())
        // Reads the raw DataStore entry to show that only the hash is stored. It must equal
        // hashPin and be 64 lowercase hex characters.
        val stored = context.parentalDataStore.data.first()[stringPreferencesKey("pin_hash")]
        assertEquals(parental.hashPin("4821"), stored)
        assertTrue(stored!!.matches(Regex("[0-9a-f]{64}")))
        assertTrue(parental.verifyPin("4821"))
        // Once a PIN is set, neither a wrong PIN nor DEFAULT_PIN passes, including in the adult
        // check.
        assertFalse(parental.verifyPin("4822") || parental.verifyAdultPin(ParentalControlsManager.DEFAULT_PIN))

        parental.setEnabled(false)
        assertFalse(parental.isEnabled().first())
        parental.clearPin()
        assertFalse(parental.hasPinSet().first())
    }

    @Test fun playlistsAndTheManualOverride() = runBlocking {
        val manager = PlaylistManager(context)
        val tag = UUID.randomUUID().toString()
        // The URL ends in a double slash on purpose: manualCredsOverride later returns it with the
        // trailing slashes removed.
        val xtream = SavedPlaylist("$tag-x", "Home", "xtream", "http://127.0.0.1:8080//", "u", "p")
        val m3u = SavedPlaylist("$tag-m", "List", "m3u", "http://127.0.0.1:8080/playlists/channels.m3u")
        manager.addPlaylist(xtream)
        manager.addPlaylist(m3u)
        // The same id is added again with a new name. The entry is replaced, so the list keeps two
        // entries in their first order.
        manager.addPlaylist(xtream.copy(name = "Home 2"))
        assertEquals(listOf("Home 2", "List"), manager.playlists.first().filter { it.id.startsWith(tag) }.map { it.name })

        // An m3u override gives no Xtream credentials.
        manager.setManualOverride(m3u)
        assertNull(manager.manualCredsOverride())
        manager.setManualOverride(xtream.copy(name = "Home 2"))
        assertEquals(XtreamCreds("http://127.0.0.1:8080", "u", "p"), manager.manualCredsOverride())
        assertEquals("Home 2", manager.getActivePlaylistName())

        // Removing the playlist that is the override also clears the active playlist name.
        manager.removePlaylist(xtream.id)
        assertNull(manager.getActivePlaylistName())
        assertEquals(listOf("List"), manager.playlists.first().filter { it.id.startsWith(tag) }.map { it.name })
    }
}
