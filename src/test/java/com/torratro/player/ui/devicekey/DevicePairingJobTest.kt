/*
 * Starts the app repeatedly through AppStarts, each time with a different device identity written
 * to DataStore, and checks what the device key screen shows after polling the server. The init
 * block empties the stores before any test runs. @After finishes the started activities, removes
 * the identity and resets ScreenProbe, so the next test creates its own device.
 */
package com.torratro.player.ui.devicekey

import android.app.Activity
import android.content.Context
import android.provider.Settings
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import com.torratro.player.AppDriver
import com.torratro.player.AppDriver.click
import com.torratro.player.AppDriver.shown
import com.torratro.player.ScreenProbe
import com.torratro.player.data.DeviceKeyManager
import com.torratro.player.data.torratroDataStore
import com.torratro.player.ui.login.AppStarts
import com.torratro.player.ui.login.SessionKit.reaches
import com.torratro.player.ui.login.SessionKit.showsText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Device pairing from the app's start: the device key screen polls the stand-in backend, which refuses. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class DevicePairingJobTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val starts = AppStarts()

    init { AppDriver.freshStores() }

    @After fun reset() {
        starts.finish()
        useDevice(null, null)
        ScreenProbe.reset()
    }

    /** The identity DeviceKeyManager finds stored; none makes it create one. */
    private fun useDevice(id: String?, key: String?) = runBlocking {
        context.torratroDataStore.edit { p ->
            val keys = listOf(stringPreferencesKey("device_id") to id, stringPreferencesKey("device_key") to key)
            for ((k, v) in keys) if (v == null) p.remove(k) else p[k] = v
        }
    }

    private fun start() = starts.start()

    /**
     * Formats an id the way the screen shows it: upper-cased and split into groups of four joined
     * by dashes, so abcd1234 becomes ABCD-1234.
     */
    private fun grouped(id: String) = id.uppercase().chunked(4).joinToString("-")

    @Test fun pairingShowsEachRefusalAndLeadsToLogin() {
        // A new device (with an Android id, as a real one has): the backend does not know it and answers pending.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "5f2c9a0e7b13d468")
        useDevice(null, null)
        var activity = start()
        showsText(activity, "WAITING FOR ACTIVATION")
        showsText(activity, "Checking with server… (poll #1)")
        // getOrCreateIdentity returns the identity the app already stored, so the expected id
        // matches the one on screen.
        assertTrue(shown(activity, grouped(runBlocking { DeviceKeyManager(context).getOrCreateIdentity().id })))

        // Expired, blocked and suspended devices all show as blocked.
        for ((id, key) in listOf("exp7k2m9" to "11112222", "blk4n8q2" to "33334444", "sus9p3w5" to "55556666")) {
            useDevice(id, key)
            // Each start launches a new activity with the identity just written; the earlier ones
            // are left to AppStarts.finish.
            activity = start()
            showsText(activity, "BLOCKED")
            assertTrue(id, shown(activity, grouped(id)))
            assertTrue(id, shown(activity, "This device has been blocked or its subscription expired. Visit novastream.example to renew."))
            assertTrue(id, !shown(activity, "WAITING FOR ACTIVATION"))
        }

        // The activity used here is the last one started, which shows the third refusal.
        click(activity, "Login with account")
        reaches(activity, "login")
        showsText(activity, "Email or Username")
    }
}
