/*
 * Checks that PlayerViewModel, built on AppModule's real network providers and pointed at a
 * MockWebServer, plays the higher-priority stream of a channel. The server's dispatcher answers
 * only the channel-7 path, with one JSON channel holding two active HLS streams at priorities 1
 * and 10. Every other path gets a 404. The test saves the server's root as the server URL and
 * refreshes BaseUrlInterceptor's cache before it builds the client. It then loads the channel and
 * polls until the state's stream URL is the absolute address of the priority-10 stream.
 */
package com.torratro.player.ui.player

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.torratro.player.ScreenProbe
import com.torratro.player.data.LocalMediaStore
import com.torratro.player.data.LocalProfileStore
import com.torratro.player.data.XtreamCache
import com.torratro.player.data.api.AuthInterceptor
import com.torratro.player.data.api.BaseUrlInterceptor
import com.torratro.player.data.api.UnauthorizedInterceptor
import com.torratro.player.di.AppModule
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An account channel with two active HLS streams plays the one of higher priority. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StreamChoiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The server starts inside its initializer, so url() can be called anywhere in the test.
     * Because the dispatcher answers any other path with 404, a request to a wrong path cannot
     * yield a stream URL.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = if (request.path == "/api/channels/7") MockResponse().setBody("""
                {"success": true, "data": {"id": 7, "name": "Seven", "slug": "seven", "logo_url": "", "epg_channel_id": "",
                 "is_active": true, "has_timeshift": 0, "streams": [
                  {"id": 1, "url": "/low.m3u8", "stream_format": "hls", "priority": 1, "is_active": true},
                  {"id": 2, "url": "/high.m3u8", "stream_format": "hls", "priority": 10, "is_active": true}]}}
            """) else MockResponse().setResponseCode(404)
        }
        start()
    }

    /**
     * Shuts the server down after each test so its port is released.
     */
    @After fun stop() = server.shutdown()

    @Test fun theHigherPriorityStreamPlays() {
        val tokens = AppModule.provideTokenManager(context)
        val baseUrl = BaseUrlInterceptor(tokens)
        // The URL is saved before updateCachedServerUrl runs, so the interceptor's cached value is
        // the server's root by the time the client is built below.
        runBlocking { tokens.saveServerUrl(server.url("/").toString()); baseUrl.updateCachedServerUrl() }
        val api = AppModule.provideTorratroApi(AppModule.provideRetrofit(
            AppModule.provideOkHttpClient(AuthInterceptor(tokens), baseUrl, UnauthorizedInterceptor(tokens))))
        val profiles = LocalProfileStore(context)
        val viewModel = PlayerViewModel(api, LocalMediaStore(context, profiles), profiles, tokens, XtreamCache())
        viewModel.load("channel", 7)
        // The stream's relative url "/high.m3u8" must come back resolved against the server root.
        // runUntil gives the load up to 10 000 ms before the assertion fails.
        assertTrue(ScreenProbe.runUntil(10_000) { viewModel.state.value.streamUrl == server.url("/high.m3u8").toString() })
    }
}
