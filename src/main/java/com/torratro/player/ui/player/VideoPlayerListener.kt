/*
 * Watches one ExoPlayer for errors and state changes. Transient network errors start a delayed
 * retry coroutine. Any other error, or a fifth consecutive network error, is logged and passed to
 * onPlayerError. The retry counter and job live in Ref holders so that other code can read or
 * cancel them. Pauses, idle and ended states report the position and duration through onProgress.
 */
package com.torratro.player.ui.player

import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class VideoPlayerListener internal constructor(
    private val retryCount: Ref.IntRef,
    private val retryJob: Ref.ObjectRef<Job?>,
    private val onPlayerError: (String) -> Unit,
    private val newPlayer: ExoPlayer,
    private val url: String,
    private val cachingFactory: CacheDataSource.Factory,
    private val mediaItem: MediaItem,
    private val onProgress: (Long, Long) -> Unit
) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        val isTransient = error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED ||
                error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT ||
                error.errorCode == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS

        // Network errors are retried up to 4 times with a growing delay capped at 6 s.
        if (isTransient && retryCount.element < 4) {
            retryCount.element += 1
            // The delay grows linearly with the attempt count. Attempts 1 to 4 wait 1.5, 3, 4.5
            // and 6 seconds, with the cap reached on the fourth.
            val delayMs = (1_500L * retryCount.element).coerceAtMost(6_000L)
            // Cancelling a still-pending retry first keeps at most one retry scheduled.
            retryJob.element?.cancel()
            // The retry runs on the main thread, the only one the player may be used from.
            retryJob.element = GlobalScope.launch(Dispatchers.Main) {
                // OnPlayerErrorRetry is built with the computed delay and the media setup, then
                // invoked with this coroutine's scope.
                OnPlayerErrorRetry(delayMs, newPlayer, url, cachingFactory, mediaItem)(this)
            }
        } else {
            // Resetting here means a later error starts again from a full set of retries.
            retryCount.element = 0
            val causeClass = error.cause?.javaClass?.simpleName
            val codeInfo = "code=${error.errorCode} cause=$causeClass: ${error.cause?.message}"
            Log.e("PlayerScreen", "ExoPlayer error: $codeInfo", error)
            onPlayerError(codeInfo)
        }
    }
    
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Reaching READY after a retry restores the full four attempts for the next failure.
        if (playbackState == Player.STATE_READY) retryCount.element = 0
        if (playbackState == Player.STATE_ENDED) onProgress(newPlayer.currentPosition, newPlayer.duration)
        if (playbackState == Player.STATE_IDLE) onProgress(newPlayer.currentPosition, newPlayer.duration)
    }
    
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // A stop at position 0 is skipped, so pausing before playback starts never overwrites
        // saved progress.
        if (!isPlaying && newPlayer.currentPosition > 0) onProgress(newPlayer.currentPosition, newPlayer.duration)
    }
}
