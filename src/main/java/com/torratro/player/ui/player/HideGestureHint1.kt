/*
 * A suspend function object that sets the shared showGestureHint state to false after 1200 ms.
 */
package com.torratro.player.ui.player

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Hides the gesture hint after a short delay.
internal class HideGestureHint1(
    val showGestureHint: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the coroutine is cancelled during this wait, the hint stays shown.
        delay(1200L)
        showGestureHint.value = false
    }
}
