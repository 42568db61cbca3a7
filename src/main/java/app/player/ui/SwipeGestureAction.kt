/*
 * Acts on one swipe's drag totals, which are accumulated elsewhere in shared float refs. A mostly
 * horizontal drag seeks the player. A vertical drag changes media volume on the right half of the
 * surface or window brightness on the left half. Every branch that acts shows the shared indicator
 * text and restarts a 1.2 s job that hides it.
 */
package app.player.ui

import android.content.Context
import android.media.AudioManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.media3.exoplayer.ExoPlayer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SwipeGestureAction(
    val horizontalDrag: Ref.FloatRef,
    val verticalDrag: Ref.FloatRef,
    val startX: Ref.FloatRef,
    val pointerScope: PointerInputScope,
    val playerState: MutableState<ExoPlayer?>,
    val coroutineScope: CoroutineScope,
    val context: Context,
    val indicatorText: MutableState<String>,
    val indicatorVisible: MutableState<Boolean>,
    val hideJob: MutableState<Job?>,
    val seekVisible: MutableState<Boolean>,
    val controlsVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Determine dominant axis and the half of the screen where the drag started
        val isHorizontal = kotlin.math.abs(horizontalDrag.element) > kotlin.math.abs(verticalDrag.element) * 1.5f
        val isRightHalf = startX.element > pointerScope.size.width / 2f

        when {
            // A drag shorter than 40 px along its chosen axis matches no branch and does nothing.
            isHorizontal && kotlin.math.abs(horizontalDrag.element) > 40f -> {
                // Horizontal seek: positive deltaX → +seconds, negative → -seconds
                val deltaSec = (horizontalDrag.element / 8f).toInt().coerceIn(-120, 120)
                playerState.value?.let { pl ->
                    val duration = pl.duration.coerceAtLeast(0L)
                    val current = pl.currentPosition
                    val target = (current + deltaSec * 1000L).let { if (duration > 0L) it.coerceIn(0L, duration) else it.coerceAtLeast(0L) }
                    pl.seekTo(target)
                }
                indicatorText.value = if (deltaSec >= 0) "+${deltaSec}s" else "${deltaSec}s"
                setIndicatorVisible(indicatorVisible, true)
                // The previous hide job is cancelled so that the indicator stays up for a full 1.2
                // s after each new swipe.
                hideJob.value?.cancel()
                hideJob.value = coroutineScope.launch {
                    kotlinx.coroutines.delay(1200)
                    setIndicatorVisible(indicatorVisible, false)
                }
                setSeekVisible(seekVisible, true)
                scheduleControlsHide(coroutineScope, controlsVisible, seekVisible)
            }
            !isHorizontal && kotlin.math.abs(verticalDrag.element) > 40f && isRightHalf -> {
                // Right half vertical: volume
                val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // Upward drags have a negative y and raise the volume. Each swipe moves exactly
                // one step, whatever its length, and the system volume panel is shown.
                val delta = if (verticalDrag.element < 0) 1 else -1
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC, delta, AudioManager.FLAG_SHOW_UI)
                indicatorText.value = if (verticalDrag.element < 0) "🔊 +" else "🔈 -"
                setIndicatorVisible(indicatorVisible, true)
                hideJob.value?.cancel()
                hideJob.value = coroutineScope.launch {
                    kotlinx.coroutines.delay(1200); setIndicatorVisible(indicatorVisible, false)
                }
            }
            !isHorizontal && kotlin.math.abs(verticalDrag.element) > 40f && !isRightHalf -> {
                // Left half vertical: brightness (window-scope, won't affect other apps)
                val activity = context as? android.app.Activity
                val w = activity?.window
                val lp = w?.attributes
                if (lp != null) {
                    // A negative window brightness means no override is set, so the system setting
                    // (0–255, default 255) is scaled to 0–1. For example, 128 gives about 0.50,
                    // and a swipe up makes it about 0.60.
                    val cur = if (lp.screenBrightness >= 0f) lp.screenBrightness else
                        android.provider.Settings.System.getInt(context.contentResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS, 255) / 255f
                    val adj = if (verticalDrag.element < 0) 0.1f else -0.1f
                    // The 0.05 floor keeps window brightness above zero.
                    val newVal = (cur + adj).coerceIn(0.05f, 1f)
                    lp.screenBrightness = newVal
                    // Assigning the attributes back is what applies the change. Without an
                    // Activity window, brightness stays as it is, but the indicator still shows.
                    w?.attributes = lp
                }
                indicatorText.value = if (verticalDrag.element < 0) "\u2600\ufe0f +" else "🌙 -"
                setIndicatorVisible(indicatorVisible, true)
                hideJob.value?.cancel()
                hideJob.value = coroutineScope.launch {
                    kotlinx.coroutines.delay(1200); setIndicatorVisible(indicatorVisible, false)
                }
            }
        }
    }
}
