/*
 * Toggles a shared typing flag from key presses. Select-type keys turn it on and Back or Escape
 * turn it off. A key-down is reported as consumed only when it actually flips the flag.
 */
package app.ui.browse

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

internal class ToggleKeyHandler(
    private val typingState: MutableState<Boolean>,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Key-up events are never consumed; only the key-down decides.
        if (event.type != KeyEventType.KeyDown) return false
        return when {
            event.key == Key.Enter || event.key == Key.DirectionCenter || event.key == Key.NumPadEnter -> {
                if (!typingState.value) {
                    typingState.value = true
                    true
                } else false
            }

            event.key == Key.Back || event.key == Key.Escape -> {
                if (typingState.value) {
                    typingState.value = false
                    true
                } else false
            }

            else -> false
        }
    }
}
