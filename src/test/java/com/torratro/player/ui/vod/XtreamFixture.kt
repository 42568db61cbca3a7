package com.torratro.player.ui.vod

import android.content.Context
import android.os.Looper
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import com.torratro.player.data.DeviceKeyManager
import com.torratro.player.data.LocalMediaStore
import com.torratro.player.data.LocalProfileStore
import com.torratro.player.data.PlaylistManager
import com.torratro.player.data.SavedPlaylist
import com.torratro.player.data.XtreamCache
import com.torratro.player.data.XtreamRepository
import com.torratro.player.data.api.TorratroApi
import com.torratro.player.di.TorratroBackendModule
import com.torratro.player.di.XtreamModule
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows
import retrofit2.Retrofit
import stubs.StandInServer

/** The stores and repository as the app's graph builds them, with a manual Xtream playlist on the stand-in. */
class XtreamFixture {
    val server = StandInServer().start()
    val context: Context = ApplicationProvider.getApplicationContext()
    val profiles = LocalProfileStore(context)
    val store = LocalMediaStore(context, profiles)
    val cache = XtreamCache()
    val repo: XtreamRepository
    val api: TorratroApi = Retrofit.Builder().baseUrl(server.baseUrl + "/").build().create(TorratroApi::class.java)

    init {
        System.setProperty("torratro.backend.url", server.baseUrl + "/")
        val playlists = PlaylistManager(context)
        runBlocking { playlists.setManualOverride(SavedPlaylist("manual", "Stand-in", "xtream", server.baseUrl + "/", "xuser", "xpass")) }
        repo = XtreamRepository(XtreamModule.INSTANCE.provideXtreamApi(), TorratroBackendModule.INSTANCE.provideTorratroBackendApi(),
            DeviceKeyManager(context), cache, playlists)
    }

    /** Runs the main looper until [done], as the app's coroutines resume there. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each pass runs the main-looper tasks due within the next 50 ms of looper time, then
            // sleeps 10 ms so other threads can deliver. After 10 s of wall time, check throws
            // IllegalStateException.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    fun close() {
        System.clearProperty("torratro.backend.url")
        server.shutdown()
    }
}
