/*
 * Suspends for five seconds, then passes false to the controls-visibility state through
 * setFlagValue.
 */
package app.player.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun hideControlsAfterDelay(
    visibilityState: MutableState<Boolean>,
) {
    delay(5_000L)
    visibilityState.setFlagValue(false)
}
