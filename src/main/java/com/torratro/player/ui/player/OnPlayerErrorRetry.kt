/*
 * A suspend function object that, after delayMs, resets the given ExoPlayer and loads the source
 * that buildMediaSource returns for url, cachingFactory and mediaItem.
 */
package com.torratro.player.ui.player

import androidx.media3.common.MediaItem
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits, then rebuilds the media source and restarts playback; failures are ignored.
internal class OnPlayerErrorRetry(
    val delayMs: Long,
    val newPlayer: ExoPlayer,
    val url: String,
    val cachingFactory: CacheDataSource.Factory,
    val mediaItem: MediaItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMs)
        // An exception at any step skips the steps after it and is discarded; a cancellation
        // during the delay above still propagates.
        runCatching {
            newPlayer.stop()
            newPlayer.clearMediaItems()
            newPlayer.setMediaSource(buildMediaSource(url, cachingFactory, mediaItem))
            newPlayer.prepare()
            newPlayer.playWhenReady = true
        }
    }
}
