/*
 * Copies the player's position, duration and playing flag into Compose state every half second
 * until the calling coroutine is cancelled. It does nothing if no player is set when it starts.
 */
package app.player.ui

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

internal suspend fun updatePlayerPosition(
    playerState: MutableState<ExoPlayer?>,
    positionState: MutableLongState,
    durationState: MutableLongState,
    isPlayingState: MutableState<Boolean>,
) {
    val player = playerState.value ?: return
    while (true) {
        delay(500)
        positionState.longValue = player.currentPosition
        durationState.longValue = player.duration
        isPlayingState.value = player.isPlaying
    }
}
