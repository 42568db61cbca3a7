/*
 * Tests sign-in, session restore and sign-out from app starts against the account API. AppStarts
 * launches the activity afresh and ends the previous one, and SessionKit's helpers poll until a
 * route or text appears. TokenManager's flows are read directly to check what the UI stored. One
 * test also calls /api/me with the stored token over OkHttp to prove the token belongs to the user
 * who logged in.
 */
package com.torratro.player.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.torratro.player.AppDriver
import com.torratro.player.AppDriver.click
import com.torratro.player.AppDriver.destination
import com.torratro.player.AppDriver.labels
import com.torratro.player.AppDriver.nodes
import com.torratro.player.AppDriver.signIn
import com.torratro.player.AppDriver.type
import com.torratro.player.ScreenProbe
import com.torratro.player.ui.login.SessionKit.reaches
import com.torratro.player.ui.login.SessionKit.settle
import com.torratro.player.ui.login.SessionKit.showsText
import com.torratro.player.data.TokenManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Log in, session restore and log out from the app's start, against the stand-in account API. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class LoginJobsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Reads the same persisted token store the app writes, so tests can inspect a token or plant
     * one.
     */
    private val tokens = TokenManager(context)
    /**
     * Holds the running activity's controller; reset finishes it so no activity outlives the test.
     */
    private val starts = AppStarts()

    /**
     * Persisted stores outlive a test in this process, so each instance starts with none.
     */
    init { AppDriver.freshStores() }

    @After fun reset() {
        // The activity is ended before ScreenProbe is reset.
        starts.finish()
        ScreenProbe.reset()
    }

    private fun start() = starts.start()

    /**
     * Takes the token flow's first value; null means no session is stored.
     */
    private fun token() = runBlocking { tokens.token.first() }

    @Test fun logInStoresTheSessionAndGoesHomeAfterAWrongPasswordShowsTheError() {
        val activity = start()
        click(activity, "Login with account")
        showsText(activity, "Email or Username")
        // Fields are addressed by index: 0 is the user name field and 1 the password.
        type(activity, 0, "demo")
        type(activity, 1, "wrong")
        click(activity, "Login")
        // A refused login without a message shows the invalid-credentials text.
        assertTrue(settle { nodes(activity).any { n -> labels(n).any { it == "Utilizator sau parolă greșită" } } })
        assertEquals("login", destination(activity))
        assertNull(token())

        // Only the password field is typed again before the second attempt.
        type(activity, 1, "demo-pass")
        click(activity, "Login")
        reaches(activity, "home")
        // The server URL is the default setting (the stand-in), stored with the token of the demo user.
        runBlocking {
            assertEquals(AppDriver.base, tokens.serverUrl.first())
            assertEquals(listOf(AppDriver.base), tokens.savedServers.first())
        }
        // The Authorization header carries the stored token as a Bearer value; execute() blocks
        // until the response arrives.
        val me = OkHttpClient().newCall(Request.Builder().url("${AppDriver.base}/api/me").header("Authorization", "Bearer ${token()}").build()).execute()
        // body!! throws if the response has no body; the username under data must be the one that
        // logged in.
        assertEquals("demo", JSONObject(me.body!!.string()).getJSONObject("data").getString("username"))
    }

    @Test fun aNewStartRestoresTheSessionAndARefusedOneIsCleared() {
        signIn()
        // With a valid stored session, a fresh start skips login.
        reaches(start(), "home")

        // A token the account server does not know: me() fails and the session is dropped.
        runBlocking { tokens.saveToken("stale-token") }
        val activity = start()
        // The 401 sends the app to login; the failed restore drops the token.
        reaches(activity, "login")
        // Polled because the token may still be present when the login route first shows.
        assertTrue(settle { token() == null })
    }

    @Test fun logoutFromSettingsClearsTheSessionAndReturnsToLogin() {
        signIn()
        val activity = start()
        reaches(activity, "home")
        click(activity, "Setări")
        reaches(activity, "settings")
        click(activity, "Deconectare")
        // Logout happens only after the confirmation dialog is accepted.
        click(activity, "Da, Deconectează mă")
        reaches(activity, "login")
        assertNull(token())
        showsText(activity, "Email or Username")
    }

    /** With no account and no playlist, the configure link's settings lead home by the bottom bar. */
    @Test fun withoutAccountOrPlaylistHomeShowsOnlyTheDeviceStatus() {
        val activity = start()
        click(activity, "Login with account")
        reaches(activity, "login")
        // Delivers a view intent for the configure link to the running activity through
        // onNewIntent, as a tapped link would, and the app routes it to settings.
        starts.controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://player.example/configure")))
        reaches(activity, "settings")
        click(activity, "Acasă")
        reaches(activity, "home")
        // The home code has no message of its own for this case: the status card tells what to do, the rails stay empty.
        showsText(activity, "Vizitează portal.example")
        // The condition is never true, so this runs the full three seconds and gives the rails
        // time to fill if anything would fill them.
        settle(3000) { false }
        for (title in listOf("News One", "The Long Road", "Night Patrol")) assertFalse(title, AppDriver.shown(activity, title))
    }
}
