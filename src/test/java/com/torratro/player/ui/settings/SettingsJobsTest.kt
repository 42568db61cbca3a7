/*
 * Drives the settings screen and its entries from home: the IPTV account card, security, the
 * sub-screens, the server address, and the about and help pages. The device's assigned playlist is
 * cleared both in the initializer and after each test, so an assignment saved by one test cannot
 * leak into another. ScreenProbe is reset as well. openSettings launches to home, opens Setări and
 * waits for its subtitle. The checks pair what the screen shows with Robolectric's recorded
 * started activity, shared preferences and TokenManager's stored server URL.
 */
package com.torratro.player.ui.settings

import android.app.Application
import android.content.Intent
import android.hardware.biometrics.BiometricManager.Authenticators
import com.torratro.player.AppDriver
import com.torratro.player.AppDriver.back
import com.torratro.player.AppDriver.click
import com.torratro.player.AppDriver.context
import com.torratro.player.AppDriver.destination
import com.torratro.player.AppDriver.shown
import com.torratro.player.AppDriver.type
import com.torratro.player.AppDriver.waitFor
import com.torratro.player.ScreenProbe
import com.torratro.player.data.AssignedPlaylist
import com.torratro.player.data.DeviceKeyManager
import com.torratro.player.data.TokenManager
import com.torratro.player.ui.settings.SettingsKit.toggle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/** The settings, about and help jobs from the app's start: home -> "Setări". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class SettingsJobsTest {
    private val devices = DeviceKeyManager(context)

    /**
     * Runs before every test, since each test gets its own instance.
     */
    init { runBlocking { devices.clearAssignedPlaylist() } }

    @After fun reset() {
        runBlocking { devices.clearAssignedPlaylist() }
        ScreenProbe.reset()
    }

    private fun openSettings() = AppDriver.startAtHome("Setări").also { click(it, "Setări"); waitFor(it, "Configure your app preferences") }

    @Test fun accountSecurityServerAndEntries() {
        // The device was assigned the stand-in's Xtream account in an earlier session.
        runBlocking { devices.saveAssignedPlaylist(AssignedPlaylist("xtream", AppDriver.base + "/", "xuser", "xpass"), "Stand-in") }
        // Robolectric's shadow makes the biometric manager report that strong biometrics or the
        // device credential can authenticate, so the security switch can be turned on.
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(Authenticators.BIOMETRIC_STRONG or Authenticators.DEVICE_CREDENTIAL)
        }
        val activity = openSettings()
        // With a playlist assigned, settings shows no "!" marker. The next test checks that the
        // marker appears when none is assigned.
        assertFalse(shown(activity, "!"))

        click(activity, "Cont IPTV")
        waitFor(activity, "Active")
        // The expected expiry is formatted with the dd.MM.yyyy pattern and the default locale,
        // which is how the account card shows it.
        val expiry = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(1924905600_000L))
        // Passing the text as the message names the missing value when the assertion fails.
        for (text in listOf("xuser", expiry, "0 / 2")) assertTrue(text, shown(activity, text))
        assertFalse(shown(activity, "Active (Trial)"))
        click(activity, "Reconfigurare")
        // nextStartedActivity is the intent the app asked Robolectric to start, and its data must
        // begin with the configure page and a device id parameter.
        assertTrue(shadowOf(context as Application).nextStartedActivity.dataString!!.startsWith("https://portal.example/configure?device_id="))

        click(activity, "Securitate")
        toggle(activity)
        // Turning the switch on must write the biometric flag to this preferences file.
        assertTrue(context.getSharedPreferences("rcfm_secure_prefs_plain", 0).getBoolean("biometric_lock_enabled", false))

        // Each entry must open its route, and back must return to settings before the next entry
        // is tried.
        for ((entry, route) in listOf("Control parental" to "parental_controls", "Playlisturi" to "playlists", "Ajutor" to "help", "Despre" to "about")) {
            click(activity, entry)
            assertEquals(entry, route, destination(activity))
            back(activity)
            assertTrue(entry, ScreenProbe.runUntil(5000) { destination(activity) == "settings" })
        }

        // The stand-in answers on localhost as well as on its address.
        val url = AppDriver.base.replace("127.0.0.1", "localhost") + "/"
        click(activity, "Server")
        type(activity, 0, url)
        click(activity, "Salvează")
        // TokenManager's stored URL must equal the typed address, trailing slash included.
        assertTrue(ScreenProbe.runUntil(5000) { runBlocking { TokenManager(context).serverUrl.first() } == url })
        waitFor(activity, "Salvat")
    }

    @Test fun withoutAssignedPlaylistConfigureOpensThePortal() {
        val activity = openSettings()
        assertTrue(shown(activity, "!"))
        click(activity, "Cont IPTV")
        click(activity, "Configurare")
        val intent = shadowOf(context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The intent is a view action on the configure page, so the browser is expected to open
        // it.
        assertTrue(intent.dataString!!.startsWith("https://portal.example/configure?device_id="))
    }

    @Test fun aboutShowsAppAndApiVersionAndHelpItsContent() {
        val activity = openSettings()
        click(activity, "Despre")
        // The app version, the API version and the date must all be shown.
        for (text in listOf("4.2.27", "1.4.0", "2024-05-01")) waitFor(activity, text)
        click(activity, "Înapoi")
        click(activity, "Ajutor")
        waitFor(activity, "CUM CONFIGUREZI PLAYLIST-UL")
        click(activity, "Înapoi")
        assertEquals("settings", destination(activity))
    }
}
