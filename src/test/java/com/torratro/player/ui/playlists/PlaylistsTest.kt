package com.torratro.player.ui.playlists

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.playlists.actions.PlaylistsScreen
import com.torratro.player.data.DeviceKeyManager
import com.torratro.player.data.PlaylistManager
import com.torratro.player.data.SavedPlaylist
import com.torratro.player.data.XtreamCache
import com.torratro.player.data.XtreamRepository
import com.torratro.player.di.TorratroBackendModule
import com.torratro.player.di.XtreamModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w1280dp-h720dp")
class PlaylistsTest {
    @get:Rule val compose = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = StandInServer().start()
    private val playlists = PlaylistManager(context)
    private val cache = XtreamCache()
    private val repository = XtreamRepository(XtreamModule.INSTANCE.provideXtreamApi(),
        TorratroBackendModule.INSTANCE.provideTorratroBackendApi(), DeviceKeyManager(context), cache, playlists)

    @Before fun empty() = runBlocking {
        playlists.playlists.first().forEach { playlists.removePlaylist(it.id) }
        playlists.setManualOverride(null)
    }

    @After fun stop() = server.shutdown()

    private fun open() = compose.setContent { PlaylistsScreen(onBack = {}, playlistsViewModel = PlaylistsViewModel(playlists, repository, cache, context)) }

    private fun waitFor(text: String) = compose.waitUntil(5_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun type(label: String, text: String) = compose.onNode(hasSetTextAction() and hasText(label)).performTextInput(text)

    @Test fun xtreamPlaylistIsAddedAndBecomesTheSource() {
        open()
        compose.onNodeWithContentDescription("Adaugă").performClick()
        type("Nume", "Stand-in")
        type("Server", server.baseUrl + "/")
        type("Utilizator", "xuser")
        type("Parolă", "xpass")
        compose.onNodeWithText("Adaugă").performClick()
        waitFor("Stand-in")
        compose.onNodeWithText("Activează").performClick()
        waitFor("Activat: Stand-in")
        assertEquals(listOf("News", "Sport"), runBlocking { repository.liveCategories() }.map { it.categoryName })
    }

    @Test fun m3uImportOffersItsChannels() {
        open()
        compose.onNodeWithContentDescription("Adaugă").performClick()
        compose.onNodeWithText("M3U").performClick()
        compose.onNodeWithText("Adaugă").performClick()
        assertEquals(emptyList<SavedPlaylist>(), runBlocking { playlists.playlists.first() })
        type("URL M3U", server.baseUrl + "/playlists/channels.m3u")
        compose.onNodeWithText("Adaugă").performClick()
        waitFor("M3U importat: 2 canale")
        compose.onNodeWithText("channels.m3u").assertExists()
        // The parser ends an attribute value at a space, so tvg-name="News One" names the channel News.
        assertEquals(listOf("News", "Sport"), cache.allChannels().sortedBy { -it.id }.map { it.name })
        assertEquals("${server.baseUrl}/live/xuser/xpass/101.m3u8", cache.channel(-1)!!.streams!!.single().url)
    }

    @Test fun activateAnotherAndDeleteOne() {
        runBlocking {
            playlists.addPlaylist(SavedPlaylist("a", "First", "xtream", server.baseUrl, "xuser", "xpass"))
            playlists.addPlaylist(SavedPlaylist("b", "Second", "xtream", server.baseUrl, "olduser", "oldpass"))
            playlists.setManualOverride(SavedPlaylist("a", "First", "xtream", server.baseUrl, "xuser", "xpass"))
        }
        open()
        waitFor("First")
        // Rows come newest first: Second, then First.
        compose.onAllNodes(hasText("Activează"))[0].performClick()
        waitFor("Activat: Second")
        assertEquals("olduser", runBlocking { playlists.manualCredsOverride() }!!.user)

        compose.onAllNodes(hasContentDescription("Șterge"))[1].performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("First")).fetchSemanticsNodes().isEmpty() }
        assertEquals(listOf("Second"), runBlocking { playlists.playlists.first() }.map { it.name })
    }
}
