/*
 * Stores the given PIN through the manager, then returns to the overview with an empty entry and a
 * success message.
 */
package parental

import com.torratro.player.ui.parental.ParentalViewModel

class SetPinAction(
    private val viewModel: ParentalViewModel,
    private val pin: String
) {
    suspend fun run() {
        viewModel.manager.setPin(pin)
        viewModel._state.value = viewModel._state.value.copy(
            mode = ParentalMode.Overview,
            enteredPin = "",
            success = "PIN setat cu succes"
        )
    }
}
