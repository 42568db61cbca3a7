package com.torratro.player.ui.settings

import android.app.Application
import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager.Authenticators
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.settings.SettingsScreen
import com.torratro.player.data.AssignedPlaylist
import com.torratro.player.data.DeviceKeyManager
import com.torratro.player.data.TokenManager
import com.torratro.player.di.TorratroBackendModule
import com.torratro.player.ui.profile.ProfileViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import stubs.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w1280dp-h720dp")
class SettingsTest {
    @get:Rule val compose = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = StandInServer().start()
    private val tokens = TokenManager(context)
    private val devices = DeviceKeyManager(context)
    private val opened = mutableListOf<String>()

    @After fun stop() = server.shutdown()

    private fun open() = compose.setContent {
        SettingsScreen({ opened += "login" }, { opened += "parental" }, { opened += "playlists" }, { opened += "help" }, { opened += "about" },
            SettingsViewModel(tokens, devices), ProfileViewModel(devices, TorratroBackendModule.INSTANCE.provideTorratroBackendApi()))
    }

    private fun waitFor(text: String) = compose.waitUntil(5_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun serverUrlIsSaved() {
        open()
        compose.onNode(hasText("Server") and hasClickAction()).performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement(server.baseUrl)
        compose.onNodeWithText("Salvează").performClick()
        compose.waitUntil(5_000) { compose.waitForIdle(); runBlocking { tokens.serverUrl.first() } == server.baseUrl }
        compose.onNodeWithText("Salvat").assertExists()
    }

    @Test fun assignedPlaylistShowsTheXtreamAccount() {
        runBlocking { devices.saveAssignedPlaylist(AssignedPlaylist("xtream", server.baseUrl + "/", "xuser", "xpass"), "Stand-in") }
        open()
        compose.onNodeWithText("Cont IPTV").performClick()
        waitFor("Active")
        compose.onNodeWithText("xuser").assertExists()
        compose.onNodeWithText("0 / 2").assertExists()
    }

    @Test fun withoutPlaylistConfigureOpensThePortal() {
        open()
        compose.onNodeWithText("Cont IPTV").performClick()
        compose.onNodeWithText("Configurare").performClick()
        val intent = shadowOf(context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!.startsWith("https://portal.example/configure?device_id="))
    }

    @Test fun securityToggleSetsBiometricLock() {
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(Authenticators.BIOMETRIC_STRONG or Authenticators.DEVICE_CREDENTIAL)
        }
        open()
        compose.onNodeWithText("Securitate").performClick()
        compose.onNode(isToggleable()).performClick()
        compose.waitForIdle()
        assertTrue(context.getSharedPreferences("rcfm_secure_prefs_plain", 0).getBoolean("biometric_lock_enabled", false))
    }

    @Test fun logoutClearsTheSessionAndLeaves() {
        runBlocking { tokens.saveToken("token") }
        open()
        compose.onAllNodes(hasText("Deconectare") and hasClickAction())[0].performClick()
        compose.onNodeWithText("Da, Deconectează mă").performClick()
        compose.waitUntil(5_000) { compose.waitForIdle(); opened == listOf("login") }
        assertEquals(null, runBlocking { tokens.token.first() })
    }
}
