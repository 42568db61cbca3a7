package app.compose.wrappers

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

// Advances the carousel position every 7 seconds, wrapping around at the end of the list.
suspend fun CarouselAutoScroll(items: List<*>, step: MutableIntState) {
    // Loops until the coroutine is cancelled; an empty list throws on the modulo.
    while (true) {
        delay(7_000)
        step.intValue = (step.intValue + 1) % items.size
    }
}
