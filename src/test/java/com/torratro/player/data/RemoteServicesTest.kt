/*
 * Calls the backend and account APIs against a StandInServer, with a plain Application so the
 * app's own start does not run. The backend API is built after the torratro.backend.url property
 * points at the server, and @After clears the property and stops the server. The account test
 * builds the OkHttp client from AppModule by hand, with three interceptors sharing one token
 * manager.
 */
package com.torratro.player.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.torratro.player.data.api.AuthInterceptor
import com.torratro.player.data.api.BaseUrlInterceptor
import com.torratro.player.data.api.LoginRequest
import com.torratro.player.data.api.TorratroApi
import com.torratro.player.data.api.UnauthorizedInterceptor
import com.torratro.player.di.AppModule
import com.torratro.player.di.TorratroBackendModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stubs.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteServicesTest {
    private val server = StandInServer().start()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After fun stop() { System.clearProperty("torratro.backend.url"); server.shutdown() }

    private suspend fun expect401(call: suspend () -> Unit) {
        // fail throws an AssertionError, which this catch does not take, so a call that succeeds
        // still fails the test.
        try { call(); fail("expected 401") } catch (e: HttpException) { assertEquals(401, e.code()) }
    }

    @Test fun devicePollReportsTheBackendsRefusal() = runBlocking {
        System.setProperty("torratro.backend.url", server.baseUrl + "/")
        val backend = TorratroBackendModule.INSTANCE.provideTorratroBackendApi()
        // Two pairs share an id but differ in key, and both are expected to read as pending.
        for ((identity, status) in listOf(DeviceIdentity("blk4n8q2", "33334444") to "blocked",
                DeviceIdentity("act2b6c8", "77778888") to "pending", DeviceIdentity("act2b6c8", "00000000") to "pending")) {
            val devices = DeviceKeyManager(context)
            // pollDevice keeps running, so it is launched alongside and cancelled once
            // observeDevice gives its first answer.
            val poll = launch { devices.pollDevice(backend, identity) }
            val answer = devices.observeDevice().first()
            poll.cancel()
            assertEquals(status, answer.status)
            assertNull(answer.assignedPlaylist)
        }
    }

    @Test fun accountLoginTokenAndUnauthorizedSignal() = runBlocking {
        val tokens = AppModule.provideTokenManager(context)
        val auth = AuthInterceptor(tokens)
        val baseUrl = BaseUrlInterceptor(tokens)
        val api: TorratroApi = AppModule.provideTorratroApi(AppModule.provideRetrofit(
            AppModule.provideOkHttpClient(auth, baseUrl, UnauthorizedInterceptor(tokens))))
        tokens.saveServerUrl(server.baseUrl + "/")
        // The interceptors cache the URL and credentials, so every change to the token manager is
        // followed by an update call. Without it, requests would carry the old values.
        baseUrl.updateCachedServerUrl()
        val signals = mutableListOf<Unit>()
        // Unconfined runs the collector inside each emit, so signals is up to date by the next
        // assertion.
        val collector = launch(Dispatchers.Unconfined) { tokens.unauthorizedEvent.collect { signals += it } }

        // A wrong password comes back as a body with success false, not as a 401, so no
        // unauthorized signal is sent.
        assertFalse(api.login(LoginRequest("demo", "wrong")).success)
        assertEquals(0, signals.size)
        tokens.saveToken(api.login(LoginRequest("demo", "demo-pass")).data!!.accessToken)
        auth.updateCachedCredentials()
        assertEquals("demo", api.me().data!!.username)
        assertEquals(listOf(201), api.getChannels(2, 2).data!!.map { it.id })
        assertEquals("1.4.0", api.fetchApiVersion().getString("version"))

        // With the token cleared, /me answers 401. The interceptor sends exactly one signal, and
        // the call still throws HttpException.
        tokens.clear()
        auth.updateCachedCredentials()
        expect401 { api.me() }
        assertEquals(1, signals.size)
        collector.cancel()
    }
}
