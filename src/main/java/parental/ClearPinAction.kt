/*
 * Removes the stored PIN, then returns the state to the overview with an empty entry and a success
 * message.
 */
package parental

import com.torratro.player.ui.parental.ParentalViewModel

class ClearPinAction(
    private val viewModel: ParentalViewModel
) {
    suspend fun run() {
        viewModel.manager.clearPin()
        // This runs only after clearPin returns, so if clearPin throws, the state stays unchanged.
        viewModel._state.value = viewModel._state.value.copy(
            mode = ParentalMode.Overview,
            enteredPin = "",
            success = "PIN șters. Controlul parental dezactivat."
        )
    }
}
