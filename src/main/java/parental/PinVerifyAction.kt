/*
 * Checks a PIN captured at construction, not read from pinState, against the view model; a match
 * unlocks and runs onUnlock, and a mismatch sets showError and empties pinState.
 */
package parental

import androidx.compose.runtime.MutableState
import com.torratro.player.ui.parental.ParentalGateViewModel

/** Invokes suspend viewModel.verify(pin) inside a coroutine scope. */
class PinVerifyAction(
    private val viewModel: ParentalGateViewModel,
    private val pin: String,
    private val onUnlock: () -> Unit,
    private val showError: MutableState<Boolean>,
    private val pinState: MutableState<String>,
) {
    suspend fun invoke() {
        if (viewModel.verify(pin)) {
            viewModel.unlock()
            onUnlock.invoke()
        } else {
            showError.value = true
            pinState.value = ""
        }
    }
}
