package parental

import com.torratro.player.ui.parental.ParentalViewModel

class VerifyPinAction(
    private val viewModel: ParentalViewModel,
    private val pin: String
) {
    suspend fun run() {
        // Both branches empty enteredPin. Only a match moves to ChangePin and clears the error; a
        // mismatch keeps the mode and sets the error.
        if (viewModel.manager.verifyPin(pin)) {
            viewModel._state.value = viewModel._state.value.copy(
                mode = ParentalMode.ChangePin,
                enteredPin = "",
                error = null
            )
        } else {
            viewModel._state.value = viewModel._state.value.copy(
                enteredPin = "",
                error = "PIN incorect"
            )
        }
    }
}
