/*
 * Tests XtreamRepository against a StandInServer, building it from the Xtream and backend API
 * modules plus shared PlaylistManager, DeviceKeyManager and XtreamCache instances. Credentials
 * come from a manual playlist override or from the backend's answer for the stored device. The
 * last cached assignment is used only when the backend cannot be reached. The backend URL property
 * points at the server before each test, and at a closed port for the outage case.
 */
package com.torratro.player.data

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import com.torratro.player.di.TorratroBackendModule
import com.torratro.player.di.XtreamModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stubs.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XtreamRepositoryTest {
    private val server = StandInServer().start()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val playlists = PlaylistManager(context)
    private val devices = DeviceKeyManager(context)
    private val cache = XtreamCache()

    /**
     * A new repository is built on every call, so each one reads the backend URL property as it is
     * at that moment; the last case relies on this.
     */
    private fun repository() = XtreamRepository(XtreamModule.INSTANCE.provideXtreamApi(),
        TorratroBackendModule.INSTANCE.provideTorratroBackendApi(), devices, cache, playlists)

    @Before fun pointBackendAtStandIn() { System.setProperty("torratro.backend.url", server.baseUrl + "/") }

    @After fun stop() { System.clearProperty("torratro.backend.url"); server.shutdown() }

    @Test fun manualPlaylistListsCategoriesAndStreamsByCategory() = runBlocking {
        // The base URL keeps its trailing slash, yet liveUrl below builds URLs without a doubled
        // slash.
        playlists.setManualOverride(SavedPlaylist("manual", "Stand-in", "xtream", server.baseUrl + "/", "xuser", "xpass"))
        val repo = repository()
        assertEquals(listOf("News", "Sport"), repo.liveCategories().map { it.categoryName })
        // Category 1 lists streams 101 and 102; the category id is passed as a string while stream
        // ids are numbers.
        assertEquals(listOf(101, 102), repo.liveStreams("1").map { it.streamId })
        assertEquals(listOf(303), repo.vodStreams("11").map { it.streamId })
        assertEquals("${server.baseUrl}/live/xuser/xpass/201.m3u8", repo.liveUrl(201, "m3u8"))
        // Asks for four guide entries of stream 101. At least one must be marked now playing, and
        // every title must be one of the server's four.
        val epg = repo.shortEpg(101, 4)!!.listings!!
        assertTrue(epg.any { it.nowPlaying == 1 } && epg.all { it.title() in setOf("Morning Briefing", "Market Watch", "Studio Talk", "Evening Bulletin") })

        // The same override with a wrong password makes the call throw HttpException 401 instead
        // of returning empty lists.
        playlists.setManualOverride(SavedPlaylist("manual", "Stand-in", "xtream", server.baseUrl, "xuser", "wrong"))
        try { repo.liveCategories(); fail("a wrong password is refused") } catch (e: HttpException) { assertEquals(401, e.code()) }
    }

    @Test fun refusedDeviceFallsBackAsCredsSays() = runBlocking {
        // With no override, credentials can come only from the device's assignment.
        playlists.setManualOverride(null)
        val cached = AssignedPlaylist("xtream", server.baseUrl + "/", "xuser", "xpass")
        devices.saveAssignedPlaylist(cached, "cached")
        // A device the backend does not know is pending: no credentials, and the cached assignment goes.
        assertNull(repository().creds())
        assertNull(devices.assignedPlaylist().first())

        // A known expired device is refused too, but its content filters still apply.
        context.torratroDataStore.edit { it[stringPreferencesKey("device_id")] = "exp7k2m9"; it[stringPreferencesKey("device_key")] = "11112222" }
        devices.saveAssignedPlaylist(cached, "cached")
        assertNull(repository().creds())
        // The refused answer still updates the shared cache's preferences, here with hide_adult
        // set.
        assertTrue(cache.preferences.hide_adult)

        // With the backend unreachable, the cached assignment is used.
        devices.saveAssignedPlaylist(cached, "cached")
        // Port 1 on the loopback has no listener, so the backend call fails. The cached playlist
        // then gives the credentials, with the trailing slash trimmed.
        System.setProperty("torratro.backend.url", "http://127.0.0.1:1/")
        assertEquals(XtreamCreds(server.baseUrl, "xuser", "xpass"), repository().creds())
    }
}
