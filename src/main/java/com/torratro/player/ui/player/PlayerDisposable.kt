/*
 * Tears down an ExoPlayer when the Compose effect that created it leaves composition. It cancels
 * any pending retry, saves the last position, then stops, detaches, clears and releases the player
 * before emptying the shared state. Each player call sits in runCatching, so one failure cannot
 * skip the later steps.
 */
package com.torratro.player.ui.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class PlayerDisposable(
    private val retryJob: Ref.ObjectRef<Job?>,
    private val player: MutableState<ExoPlayer?>,
    private val onProgress: (Long, Long) -> Unit,
    private val newPlayer: ExoPlayer,
    private val listener: Player.Listener
) : DisposableEffectResult {
    override fun dispose() {
        retryJob.element?.cancel()
        // Progress is read and reported first, while the player still holds its position and
        // duration.
        runCatching { onProgress(newPlayer.currentPosition, newPlayer.duration) }
        runCatching { newPlayer.playWhenReady = false }
        runCatching { newPlayer.stop() }
        runCatching { newPlayer.removeListener(listener) }
        runCatching { newPlayer.clearMediaItems() }
        runCatching { newPlayer.release() }
        player.value = null
    }
}
