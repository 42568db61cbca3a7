/*
 * Drives whole-app start scenarios through ScreenProbe, which launches MainActivity against the
 * local server and advances the app until a condition holds. Assertions compare the screen's
 * visible texts rather than internal state. Some tests change what the server returns by editing
 * its data files, or set preferences and shadow services, before launching, because the app reads
 * them at start. The @After reset clears ScreenProbe so each test starts fresh.
 */
package com.torratro.player

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import java.io.File
import kotlin.concurrent.thread

/** The start: splash, then the screen the code routes to; deep links and a 401; the lock; the crash report; the update prompt. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * The spaced-out splash title. Its absence is how the tests tell that routing has left the
     * splash.
     */
    private val splash = "P R E M I U M   I P T V   P L A Y E R"

    /**
     * A device-activation deep link. It is used both at launch and later through newIntent, and
     * both times the device key screen is expected.
     */
    private val activate = "rcfm://activate?device_id=A1B2C3D4&key=123456"

    @After fun reset() = ScreenProbe.reset()

    /**
     * Waits up to 8000 ms for the text and returns false on timeout instead of throwing, so
     * callers wrap it in assertTrue.
     */
    private fun shows(activity: Activity, text: String) = ScreenProbe.runUntil(8000) { text in ScreenProbe.texts(activity) }

    @Test fun startLeavesTheSplashForDeviceKey() {
        val activity = ScreenProbe.launch(null).get()
        // Only 300 ms are run, so the splash is still showing when it is checked.
        ScreenProbe.run(300)
        assertTrue(splash in ScreenProbe.texts(activity))
        // The splash routes to device_key; the stand-in refuses the device, so the app stays there.
        assertTrue(ScreenProbe.runUntil(8000) { ScreenProbe.texts(activity).let { "DEVICE ID" in it && splash !in it } })
    }

    @Test fun deepLinksAndA401ReachTheirScreens() {
        val controller = ScreenProbe.launch(activate)
        val activity = controller.get()
        assertTrue(shows(activity, "DEVICE ID"))
        // A 401 from the account API, through the app's own client and its interceptors, opens login.
        val client = ApplicationProvider.getApplicationContext<TorratroPlayerApp>().okHttpClient
        // The blocking execute runs on its own thread and is joined, keeping it off the test
        // thread. The response is closed at once because only the 401 it produces matters.
        thread { client.newCall(Request.Builder().url(ScreenProbe.standIn.baseUrl + "/api/me").build()).execute().close() }.join()
        assertTrue(shows(activity, "Email or Username"))
        // newIntent delivers the link to the running activity instead of creating another, so
        // routing of links that arrive while the app is open is covered.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://player.example/configure")))
        assertTrue(shows(activity, "Configure your app preferences"))
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(activate)))
        assertTrue(shows(activity, "DEVICE ID"))
    }

    @Test fun biometricLockPromptsAndAFailedPromptEndsTheApp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The keystore-backed preferences fail here, so the lock flag is read from the plain fallback.
        context.getSharedPreferences("rcfm_secure_prefs_plain", 0).edit().putBoolean("biometric_lock_enabled", true).commit()
        // The flag and the biometric capability are set before launch, since the activity reads
        // them when it starts.
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val activity = ScreenProbe.launch(null).get()
        ScreenProbe.run(500)
        assertTrue(ShadowBiometricPrompt.getCurrentPrompt() != null)
        // An authentication error ends the prompt without success. After 200 ms the activity must
        // be finishing.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE, "cancelled")
        ScreenProbe.run(200)
        assertTrue(activity.isFinishing)
    }

    @Test fun aRestoreAsksAgainOnlyInANewProcess() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences("rcfm_secure_prefs_plain", 0).edit().putBoolean("biometric_lock_enabled", true).commit()
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val first = ScreenProbe.launch(null)
        ScreenProbe.run(500)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // pause, saveInstanceState and stop follow the order the framework uses before recreating
        // an activity. The one bundle then feeds both later launches.
        val saved = Bundle().also { first.pause().saveInstanceState(it).stop() }
        // A configuration change in the same process does not ask again.
        Robolectric.buildActivity(MainActivity::class.java).setup(saved)
        ScreenProbe.run(500)
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())
        // The process dies in the background (its statics go with it) and the system restores the activity.
        MainActivity::class.java.getDeclaredField("startedInProcess").apply { isAccessible = true }.setBoolean(null, false)
        Robolectric.buildActivity(MainActivity::class.java).setup(saved)
        ScreenProbe.run(500)
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt())
    }

    @Test fun crashReporterPostsTheCrashToTheCrashLog() {
        val reports = ScreenProbe.standIn.updates.crashReports
        // The application installed its handler when it started; an uncaught exception reaches it.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("stand-in crash"))
        assertTrue(reports.any { "version=4.2.27 (40227)" in it && "stand-in crash" in it })
    }

    @Test fun updatePromptOnlyForANewerVersion() {
        val backend = File(ScreenProbe.standIn.dataDir, "backend.json")
        for (code in listOf(40227, 40300)) {
            // Rewrites version_code in the server's backend.json before each launch; the regex
            // allows any spaces after the colon. 40227 matches the version in the crash report, so
            // no dialog is expected for it. 40300 is newer and must show one.
            backend.writeText(backend.readText().replace(Regex("\"version_code\": *\\d+"), "\"version_code\": $code"))
            ScreenProbe.launch(null)
            // This wait times out in the no-dialog case, so its result is not asserted; the check
            // below decides.
            ScreenProbe.runUntil(3000) { (ShadowAlertDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
            val dialog = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }
            // For 40227 the expected title is null, so any showing dialog fails that round.
            assertEquals(if (code > 40227) "APPS.EXAMPLE update" else null, dialog?.let { shadowOf(it).title.toString() })
        }
    }
}
