package com.torratro.player.ui.devicekey

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.torratro.player.data.DeviceKeyManager
import com.torratro.player.data.api.AuthInterceptor
import com.torratro.player.data.api.BaseUrlInterceptor
import com.torratro.player.data.api.UnauthorizedInterceptor
import com.torratro.player.data.torratroDataStore
import com.torratro.player.di.AppModule
import com.torratro.player.di.TorratroBackendModule
import com.torratro.player.ui.login.LoginViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StandInServer

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class DeviceKeyScreenTest {
    @get:Rule val compose = createComposeRule()
    private val server = StandInServer().start()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After fun stop() { System.clearProperty("torratro.backend.url"); server.shutdown() }

    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun viewModel(): DeviceKeyViewModel {
        val tokens = AppModule.provideTokenManager(context)
        return DeviceKeyViewModel(DeviceKeyManager(context), TorratroBackendModule.INSTANCE.provideTorratroBackendApi(),
            tokens, AuthInterceptor(tokens), BaseUrlInterceptor(tokens))
    }

    /** Pairing polls pull.php: an unknown device waits, a blocked one is shown blocked; both offer the login. */
    @Test fun pairingShowsEachRefusalAndOffersLogin() {
        System.setProperty("torratro.backend.url", server.baseUrl + "/")
        val tokens = AppModule.provideTokenManager(context)
        val auth = AuthInterceptor(tokens)
        val base = BaseUrlInterceptor(tokens)
        val api = AppModule.provideTorratroApi(AppModule.provideRetrofit(AppModule.provideOkHttpClient(auth, base, UnauthorizedInterceptor(tokens))))
        val login = LoginViewModel(context, api, tokens, auth, base, DeviceKeyManager(context))
        var loginAsked = false
        var model by mutableStateOf(viewModel())
        compose.setContent { key(model) { DeviceKeyScreen(onActivated = {}, onLogin = { loginAsked = true }, viewModel = model, loginViewModel = login) } }

        waitFor("WAITING FOR ACTIVATION")
        waitFor("poll #1")
        compose.onNodeWithText(model.state.value.deviceId.uppercase().chunked(4).joinToString("-")).assertExists()

        runBlocking { context.torratroDataStore.edit { it[stringPreferencesKey("device_id")] = "blk4n8q2"; it[stringPreferencesKey("device_key")] = "33334444" } }
        model = viewModel()
        waitFor("BLK4-N8Q2")
        waitFor("BLOCKED")
        compose.onNodeWithText("This device has been blocked", substring = true).assertExists()
        compose.onNodeWithText("Login with account").performScrollTo().performClick()
        assertTrue(loginAsked)
    }
}
