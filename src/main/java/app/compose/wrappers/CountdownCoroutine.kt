package app.compose.wrappers

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Decrements the countdown once per second until it reaches zero, then calls onDone. */
suspend fun CountdownCoroutine(onDone: () -> Unit, countdown: MutableState<Int>) {
    // A zero or negative start calls onDone at once; 3 takes three seconds.
    while (countdown.value > 0) {
        delay(1000)
        countdown.value--
    }
    onDone()
}
