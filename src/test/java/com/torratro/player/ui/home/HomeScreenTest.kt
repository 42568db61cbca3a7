package com.torratro.player.ui.home

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import app.compose.wrappers.TorratroHomeScreen
import com.torratro.player.ScreenProbe
import com.torratro.player.data.DeviceKeyManager
import com.torratro.player.data.LocalMediaStore
import com.torratro.player.data.LocalProfileStore
import com.torratro.player.data.PlaylistManager
import com.torratro.player.data.TokenManager
import com.torratro.player.data.XtreamCache
import com.torratro.player.data.XtreamRepository
import com.torratro.player.data.api.AuthInterceptor
import com.torratro.player.data.api.BaseUrlInterceptor
import com.torratro.player.data.api.UnauthorizedInterceptor
import com.torratro.player.di.AppModule
import com.torratro.player.di.TorratroBackendModule
import com.torratro.player.di.XtreamModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h1800dp")
class HomeScreenTest {
    @get:Rule val compose = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val tokens = TokenManager(context)

    init {
        // Other tests in this process clear the backend setting: point it at the stand-in again.
        System.setProperty("torratro.backend.url", ScreenProbe.standIn.baseUrl + "/")
        runBlocking { PlaylistManager(context).setManualOverride(null); tokens.clear(); tokens.saveServerUrl("") }
    }

    /**
     * Home without a playlist or an account: from the start the stand-in's refusal keeps the app on
     * the device screen, so the screen is composed here with the view models the graph builds.
     */
    @Test fun noPlaylistAndNoAccountShowsTheVisitPortalMessage() {
        val devices = DeviceKeyManager(context)
        val backend = TorratroBackendModule.INSTANCE.provideTorratroBackendApi()
        val cache = XtreamCache()
        val xtream = XtreamRepository(XtreamModule.INSTANCE.provideXtreamApi(), backend, devices, cache, PlaylistManager(context))
        val api = AppModule.provideTorratroApi(AppModule.provideRetrofit(AppModule.provideOkHttpClient(
            AuthInterceptor(tokens), BaseUrlInterceptor(tokens), UnauthorizedInterceptor(tokens))))
        val profiles = LocalProfileStore(context)
        val rails = HomeViewModel(api, LocalMediaStore(context, profiles), profiles, xtream, cache)
        compose.setContent {
            TorratroHomeScreen({}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, TorratroHomeViewModel(devices, backend, xtream), rails)
        }
        compose.waitUntil(10_000) { Thread.sleep(20); compose.onAllNodesWithText("Vizitează portal.example").fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(10_000) { Thread.sleep(20); compose.waitForIdle(); !rails.state.value.loading }
        assertTrue(compose.onAllNodesWithText("Canale live").fetchSemanticsNodes().isEmpty())
    }
}
