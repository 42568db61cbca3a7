/*
 * Polls the player once per second from a coroutine. If it never reports ready or playing, it logs
 * a warning with the stream URL and passes a user-facing message to the caller.
 */
package app.player.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

/**
 * Așteaptă până la 20s ca playerul să ajungă READY sau să redea;
 * altfel raportează timeout prin `onTimeout`.
 */
internal suspend fun runPlaybackWatchdog(
    playerState: MutableState<ExoPlayer?>,
    streamUrl: String,
    onTimeout: (String) -> Unit,
) {
    // A null player ends the check at once, and no timeout is reported.
    val player = playerState.value ?: return
    val thresholdMs = 20_000
    var waited = 0
    var ok = false
    while (waited < thresholdMs) {
        delay(1000)
        waited += 1000
        val state = player.playbackState
        if (state == Player.STATE_READY || player.isPlaying) {
            ok = true
            break
        }
    }
    // The state is checked once more before reporting, so a player that became ready right at the
    // end is not flagged.
    if (!ok && player.playbackState != Player.STATE_READY) {
        Log.w("Player", "watchdog: stream nu a pornit în 20s url=$streamUrl state=${player.playbackState}")
        onTimeout("Stream-ul nu pornește (timeout). Verifică conexiunea sau încearcă alt titlu / player extern.")
    }
}
