/*
 * Runs one of three single-argument callbacks, chosen by variant. Variant 0 records a drag start.
 * Variant 1 is a disposable effect: it releases any ExoPlayer held in shared state and, for a
 * non-null URL, builds and starts a new player that reads through a shared disk cache. Any other
 * variant scales a graphics layer from an animated value.
 */
package app.player.ui

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import app.ui.channels.NoOpDisposable
import app.ui.channels.VideoCacheHolder
import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.NextRenderersFactory
import java.io.File
import kotlin.jvm.internal.Ref
import com.torratro.player.ui.player.PlayerDisposable
import com.torratro.player.ui.player.VideoPlayerListener
import com.torratro.player.ui.player.buildMediaSource
import kotlinx.coroutines.Job

// Merged callbacks: 0 = drag start, 1 = player setup effect, else = scaled graphics layer.
class PlayerEffect(val captured1: Any?, val captured2: Any?, val captured3: Any?, val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val startOffset = p1 as Offset
                (captured1 as Ref.FloatRef).element = startOffset.x
                (captured2 as Ref.FloatRef).element = 0f
                (captured3 as Ref.FloatRef).element = 0f
                Unit
            }
            1 -> {
                val scope = p1 as DisposableEffectScope
                val state = captured1 as MutableState<ExoPlayer?>
                val streamUrl = captured2 as String?
                val context = captured3 as Context
                // The old player is torn down before a new one is built. Each step runs in its own
                // runCatching, so a failure in stop or clearMediaItems still lets release run.
                state.value?.let { p ->
                    runCatching { p.stop() }
                    runCatching { p.clearMediaItems() }
                    runCatching { p.release() }
                }
                // State is cleared before anything else, so readers never see a released player,
                // even when the URL is null.
                state.value = null

                if (streamUrl == null) NoOpDisposable() else {
                    val upstream = DefaultHttpDataSource.Factory().apply {
                        setUserAgent("Nimbus-Player/2.9 (Android; ExoPlayer)")
                        setConnectTimeoutMs(5_000); setReadTimeoutMs(8_000)
                        // A connection times out after 5 s and a read after 8 s. Redirects that
                        // switch protocol, such as http to https, are followed, and a 302 redirect
                        // keeps the POST method.
                        setAllowCrossProtocolRedirects(true); setKeepPostFor302Redirects(true)
                    }
                    // Lazily create the shared preview cache (double-checked locking)
                    var cache = VideoCacheHolder.cache
                    if (cache == null) {
                        // The cache is read again under the lock, so two callers that both pass
                        // the first null check cannot each build a SimpleCache; Media3 allows only
                        // one instance per cache folder.
                        synchronized(VideoCacheHolder.INSTANCE) {
                            cache = VideoCacheHolder.cache
                            if (cache == null) {
                                // Beyond 67_108_864 bytes (64 MiB), the least recently used cached
                                // spans are evicted.
                                cache = SimpleCache(
                                    File(context.cacheDir, "nimbus_live_preview_cache"),
                                    LeastRecentlyUsedCacheEvictor(67_108_864L),
                                    StandaloneDatabaseProvider(context.applicationContext),
                                )
                                VideoCacheHolder.cache = cache
                            }
                        }
                    }
                    // If reading from or writing to the cache fails, reads fall back to the
                    // upstream HTTP source instead of failing.
                    val cacheFactory = CacheDataSource.Factory()
                        .setCache(cache)
                        .setUpstreamDataSourceFactory(upstream)
                        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

                    val codecSelector = PreferHardwareCodecSelector(1)
                    val renderersFactory = NextRenderersFactory(context).apply {
                        setEnableDecoderFallback(true)
                        setMediaCodecSelector(codecSelector)
                        // Mode ON places the extension decoders after the platform ones. Decoder
                        // fallback lets a decoder that fails to initialise give way to the next
                        // one.
                        setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
                    }
                    // The buffer holds at least 6 s and at most 15 s of media. Playback starts
                    // once 1.5 s is buffered, or 3 s after a rebuffer. No byte target is set, so
                    // only these time thresholds apply.
                    val loadControl = DefaultLoadControl.Builder()
                        .setBufferDurationsMs(6_000, 15_000, 1_500, 3_000)
                        .setTargetBufferBytes(C.LENGTH_UNSET)
                        .setPrioritizeTimeOverSizeThresholds(true)
                        .build()

                    val mediaItem = MediaItem.fromUri(streamUrl)

                    // The listener and the returned disposable share one Job slot, so both refer
                    // to the same job holder.
                    val listenerRef = Ref.ObjectRef<Job?>()
                    val player = ExoPlayer.Builder(context, renderersFactory)
                        .setLoadControl(loadControl)
                        .setWakeMode(C.WAKE_MODE_NETWORK)
                        .build()
                    val listener = VideoPlayerListener(Ref.IntRef(), listenerRef, {}, player, streamUrl, cacheFactory, mediaItem) { _, _ -> }
                    player.addListener(listener)
                    val mediaSource = buildMediaSource(
                        streamUrl, cacheFactory, mediaItem,
                    )
                    player.setMediaSource(mediaSource)
                    player.prepare(); player.setPlayWhenReady(true)
                    // The player is published to state only after prepare has been called. The
                    // disposable receives the same state, player and listener.
                    state.value = player
                    PlayerDisposable(listenerRef, state, { _, _ -> }, player, listener)
                }
            }
            else -> {
                val layerScope = p1 as GraphicsLayerScope
                val scaleAnim = captured2 as State<*>
                val isFullscreenVar = captured3 as MutableState<Boolean>
                layerScope.scaleX = (scaleAnim.value as Number).toFloat()
                layerScope.scaleY = (scaleAnim.value as Number).toFloat()
                if (isFullscreenVar.value) {
                    layerScope.shadowElevation = 20f
                    layerScope.shape = captured1 as Shape
                    // In fullscreen the layer gets a 20-unit shadow outlined by the captured
                    // shape. Clipping stays off, so content is not cut to that shape.
                    layerScope.clip = false
                }
                Unit
            }
        }
    }
}
