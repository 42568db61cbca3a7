/*
 * Counts a sleep timer down in one-second steps. At zero it pauses the player and clears the
 * active flag; an inactive timer returns at once.
 */
package app.player.ui

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

internal suspend fun runSleepTimer(
    playerState: MutableState<ExoPlayer?>,
    sleepActive: MutableState<Boolean>,
    remainingMillis: MutableLongState,
) {
    if (!sleepActive.value) {
        return
    }

    while (remainingMillis.longValue > 0L) {
        delay(1_000L)
        remainingMillis.longValue = maxOf(0L, remainingMillis.longValue - 1_000L)
    }

    playerState.value?.pause()
    sleepActive.value = false
}
