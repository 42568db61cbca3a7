package com.torratro.player.ui.home

import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.compose.wrappers.TorratroHomeScreen
import com.torratro.player.data.DeviceKeyManager
import com.torratro.player.data.LocalMediaStore
import com.torratro.player.data.LocalProfileStore
import com.torratro.player.data.PlaylistManager
import com.torratro.player.data.SavedPlaylist
import com.torratro.player.data.TokenManager
import com.torratro.player.data.XtreamCache
import com.torratro.player.data.XtreamRepository
import com.torratro.player.data.api.AuthInterceptor
import com.torratro.player.data.api.BaseUrlInterceptor
import com.torratro.player.data.api.LoginRequest
import com.torratro.player.data.api.UnauthorizedInterceptor
import com.torratro.player.di.AppModule
import com.torratro.player.di.TorratroBackendModule
import com.torratro.player.di.XtreamModule
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StandInServer

/** The home jobs against the stand-in server: a tall phone screen, so every rail is laid out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h1800dp")
class HomeScreenTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val data: File = Files.createTempDirectory("stubs").toFile().also { File("stubs/data").copyRecursively(it) }
    private val server = StandInServer(data).start()
    private val opened = mutableListOf<String>()
    private lateinit var status: TorratroHomeViewModel
    private val tokens = TokenManager(context)
    private val baseUrl = BaseUrlInterceptor(tokens)
    private val auth = AuthInterceptor(tokens)
    private val api = AppModule.provideTorratroApi(AppModule.provideRetrofit(AppModule.provideOkHttpClient(
        auth, baseUrl, UnauthorizedInterceptor(tokens))))

    init {
        System.setProperty("torratro.backend.url", server.baseUrl + "/")
        // The stores outlive a test in this process: start each one with no playlist and no account.
        runBlocking { PlaylistManager(context).setManualOverride(null); tokens.clear(); tokens.saveServerUrl("") }
    }

    @After fun stop() {
        System.clearProperty("torratro.backend.url")
        server.shutdown()
        data.deleteRecursively()
    }

    private fun manualPlaylist() = runBlocking {
        PlaylistManager(context).setManualOverride(SavedPlaylist("manual", "Stand-in", "xtream", server.baseUrl + "/", "xuser", "xpass"))
    }

    private fun updateVersionCode(code: Int) {
        val file = File(data, "backend.json")
        file.writeText(file.readText().replace(Regex("\"version_code\": \\d+"), "\"version_code\": $code"))
    }

    /** Home with its two view models built as the app's graph builds them; each destination is recorded. */
    private fun showHome() {
        val devices = DeviceKeyManager(context)
        val backend = TorratroBackendModule.INSTANCE.provideTorratroBackendApi()
        val cache = XtreamCache()
        val xtream = XtreamRepository(XtreamModule.INSTANCE.provideXtreamApi(), backend, devices, cache, PlaylistManager(context))
        val profiles = LocalProfileStore(context)
        status = TorratroHomeViewModel(devices, backend, xtream)
        val rails = HomeViewModel(api, LocalMediaStore(context, profiles), profiles, xtream, cache)
        compose.setContent {
            TorratroHomeScreen(
                { opened += "channels" }, { opened += "vod" }, { opened += "series" }, { opened += "favorites" },
                { opened += "playlists" }, { opened += "epg" }, { opened += "profile" }, { opened += "settings" },
                { opened += "search" }, {}, { opened += "player/channel/$it" }, { opened += "vod_detail/$it" },
                { opened += "series_detail/$it" }, status, rails,
            )
        }
    }

    /** Waits in real time too: the stand-in answers on its own threads while the test clock runs ahead. */
    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(10_000) { Thread.sleep(20); compose.waitForIdle(); condition() }

    private fun waitForText(text: String) = waitUntil { shown(text) }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test fun showsStatusClockRailsAndContinueWatching() {
        manualPlaylist()
        runBlocking { LocalMediaStore(context, LocalProfileStore(context)).recordHistory("vod", 303, "Half Watched", "", 3600, 1800) }
        showHome()
        waitForText("Sport Arena")
        // The stand-in refuses an unknown device: the badge says pending.
        waitForText("În așteptare")
        val clock = SemanticsMatcher("a HH:mm clock") { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { Regex("\\d{2}:\\d{2}").matches(it.text) } == true
        }
        assertTrue(compose.onAllNodes(clock).fetchSemanticsNodes().isNotEmpty())
        for (title in listOf("News One", "The Long Road", "Night Patrol", "Half Watched")) assertTrue(title, shown(title))
    }

    @Test fun withoutPlaylistTheAccountRailsKeepOnlyLiveChannels() {
        runBlocking {
            tokens.saveServerUrl(server.baseUrl + "/")
            baseUrl.updateCachedServerUrl()
            tokens.saveToken(api.login(LoginRequest("demo", "demo-pass")).data!!.accessToken)
            auth.updateCachedCredentials()
        }
        showHome()
        waitForText("Night Patrol")
        // The account lists 101 and 201 as live; 102 is left out.
        assertTrue(shown("News One") && shown("Sport Arena") && !shown("World Report") && shown("The Long Road"))
    }

    @Test fun tilesAndMenuEntriesOpenTheirDestinations() {
        manualPlaylist()
        runBlocking { LocalMediaStore(context, LocalProfileStore(context)).recordHistory("vod", 303, "Half Watched", "", 3600, 1800) }
        showHome()
        waitForText("Night Patrol")
        for (label in listOf("Live TV", "Filme", "Seriale", "Replay", "Playlist", "EPG", "Setări", "News One", "The Long Road", "Night Patrol", "Half Watched")) {
            compose.onAllNodesWithText(label)[0].performClick()
        }
        compose.onNodeWithContentDescription("search").performClick()
        compose.onNodeWithContentDescription("profile").performClick()
        compose.waitForIdle()
        assertEquals(listOf("channels", "vod", "series", "channels", "playlists", "epg", "settings", "player/channel/101",
            "vod_detail/301", "series_detail/401", "vod_detail/303", "search", "profile"), opened)
    }

    @Test fun refreshFindsTheUpdateWhoseDialogDismissesAndBackAsksToExit() {
        updateVersionCode(40227)
        showHome()
        waitForText("În așteptare")
        compose.onNodeWithContentDescription("refresh").performClick()
        compose.waitForIdle()
        assertTrue(!shown("Later"))
        // A newer version on the backend: the next refresh finds it, the one after shows its dialog.
        updateVersionCode(40300)
        compose.onNodeWithContentDescription("refresh").performClick()
        waitUntil { status.state.value.updateAvailable }
        compose.onNodeWithContentDescription("refresh").performClick()
        waitForText("4.3.0 (1)")
        compose.onNodeWithText("Later").performClick()
        compose.waitForIdle()
        assertTrue(!shown("4.3.0 (1)"))

        compose.activity.onBackPressedDispatcher.onBackPressed()
        waitForText("Exit app?")
        compose.onNodeWithText("Cancel").performClick()
        compose.waitForIdle()
        assertTrue(!shown("Exit app?"))
    }

    @Test fun noPlaylistAndNoAccountShowsTheVisitPortalMessage() {
        showHome()
        waitForText("Vizitează portal.example")
        compose.waitForIdle()
        assertTrue(!shown("Canale live") && !shown("News One"))
    }
}
