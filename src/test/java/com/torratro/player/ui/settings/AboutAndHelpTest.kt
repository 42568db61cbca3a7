package com.torratro.player.ui.settings

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.about.ui.AboutScreen
import app.ui.error.ErrorView
import com.torratro.player.data.TokenManager
import com.torratro.player.data.api.AuthInterceptor
import com.torratro.player.data.api.BaseUrlInterceptor
import com.torratro.player.data.api.UnauthorizedInterceptor
import com.torratro.player.di.AppModule
import com.torratro.player.ui.about.AboutViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w1280dp-h720dp")
class AboutAndHelpTest {
    @get:Rule val compose = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = StandInServer().start()

    @After fun stop() = server.shutdown()

    @Test fun aboutShowsAppAndApiVersion() {
        val tokens = TokenManager(context)
        val baseUrl = BaseUrlInterceptor(tokens)
        runBlocking { tokens.saveServerUrl(server.baseUrl); baseUrl.updateCachedServerUrl() }
        val api = AppModule.provideTorratroApi(AppModule.provideRetrofit(AppModule.provideOkHttpClient(AuthInterceptor(tokens), baseUrl, UnauthorizedInterceptor(tokens))))
        compose.setContent { AboutScreen(onBack = {}, aboutViewModel = AboutViewModel(api)) }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("1.4.0")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("4.2.27").assertExists()
        compose.onNodeWithText("2024-05-01").assertExists()
    }

    @Test fun helpShowsHowToConfigureAndGoesBack() {
        var back = false
        compose.setContent { ErrorView.show { back = true } }
        compose.onNodeWithText("CUM CONFIGUREZI PLAYLIST-UL").assertExists()
        compose.onNodeWithContentDescription("Înapoi").performClick()
        assertTrue(back)
    }
}
