/*
 * Tears down an ExoPlayer when a Compose disposable effect leaves composition. It cancels the
 * tracked job, reports the last position and duration, then stops, detaches and releases the
 * player before clearing the shared player state.
 */
package app.player.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

internal class PlayerDisposableEffect2(
    private val jobRef: Ref.ObjectRef<Job?>,
    scope: DisposableEffectScope,
    private val stateHolder: MutableState<ExoPlayer?>,
    private val onPositionChanged: (Long, Long) -> Unit,
    private val player: ExoPlayer,
    private val listener: PlayerEventListener,
) : DisposableEffectResult {

    override fun dispose() {
        val player = player
        jobRef.element?.cancel()
        // Each step is wrapped on its own, so one failing call does not skip the later cleanup or
        // the final state reset.
        runCatching {
            onPositionChanged(player.currentPosition, player.duration)
        }
        runCatching { player.playWhenReady = false }
        runCatching { player.stop() }
        runCatching { player.removeListener(listener) }
        runCatching { player.clearMediaItems() }
        runCatching { player.release() }
        stateHolder.value = null
    }
}
