package com.torratro.player.ui.channels

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.test.core.app.ApplicationProvider
import com.torratro.player.data.DeviceKeyManager
import com.torratro.player.data.LocalMediaStore
import com.torratro.player.data.LocalProfileStore
import com.torratro.player.data.PlaylistManager
import com.torratro.player.data.SavedPlaylist
import com.torratro.player.data.XtreamCache
import com.torratro.player.data.XtreamRepository
import com.torratro.player.data.api.AuthInterceptor
import com.torratro.player.data.api.BaseUrlInterceptor
import com.torratro.player.data.api.UnauthorizedInterceptor
import com.torratro.player.di.AppModule
import com.torratro.player.di.TorratroBackendModule
import com.torratro.player.di.XtreamModule
import com.torratro.player.ui.epg.EpgViewModel
import com.torratro.player.ui.player.PlayerViewModel
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubs.StandInServer

/** The stand-in with a manual Xtream playlist on it, and the view models built as the graph builds them. */
class LiveTestKit {
    val server = StandInServer().start()
    val context: Context = ApplicationProvider.getApplicationContext()
    val cache = XtreamCache()
    private val playlists = PlaylistManager(context)
    private val tokens = AppModule.provideTokenManager(context)
    private val api = AppModule.provideTorratroApi(AppModule.provideRetrofit(AppModule.provideOkHttpClient(
        AuthInterceptor(tokens), BaseUrlInterceptor(tokens), UnauthorizedInterceptor(tokens))))
    val store = LocalMediaStore(context, LocalProfileStore(context))

    init {
        System.setProperty("torratro.backend.url", server.baseUrl + "/")
        runBlocking { playlists.setManualOverride(SavedPlaylist("manual", "Stand-in", "xtream", server.baseUrl + "/", "xuser", "xpass")) }
    }

    private val repository = XtreamRepository(XtreamModule.INSTANCE.provideXtreamApi(),
        TorratroBackendModule.INSTANCE.provideTorratroBackendApi(), DeviceKeyManager(context), cache, playlists)

    fun channels() = ChannelsViewModel(api, repository, cache)
    fun epg() = EpgViewModel(repository, cache)
    fun player() = PlayerViewModel(api, store, LocalProfileStore(context), tokens, cache)

    fun stop() { System.clearProperty("torratro.backend.url"); server.shutdown() }

    /**
     * Lets store writes started on the main thread finish: DataStore runs an edit in its caller's
     * context, and one left waiting on this test's main looper would hold the store for the next test.
     */
    fun drain() = repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Moves the composition's clock and the main looper's clock (the players' time) together, 50 ms
     * a step, until the condition holds; the rule's clock must not advance by itself.
     */
    fun waitUntil(compose: ComposeContentTestRule, timeoutMs: Long = 15_000, stepMs: Long = 50, condition: () -> Boolean) {
        compose.mainClock.autoAdvance = false
        compose.waitUntil(timeoutMs) {
            compose.mainClock.advanceTimeBy(stepMs)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            condition()
        }
    }

    /** Waits until the text is laid out on screen (entering animations done far enough to be clicked). */
    fun waitForText(compose: ComposeContentTestRule, text: String) =
        waitUntil(compose) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().any { it.boundsInRoot.width > 0f } }
}

/** The first PlayerView on screen (the channel preview or the player), if any, and its player. */
fun androidx.activity.ComponentActivity.shownPlayerView(): androidx.media3.ui.PlayerView? {
    fun find(v: android.view.View): androidx.media3.ui.PlayerView? = when (v) {
        is androidx.media3.ui.PlayerView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    return find(window.decorView)
}

fun androidx.activity.ComponentActivity.shownPlayer(): androidx.media3.common.Player? = shownPlayerView()?.player
