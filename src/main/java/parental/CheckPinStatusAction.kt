/*
 * Copies each value of the manager's PIN-present flow into the view model state's hasPinSet field.
 */
package parental

import com.torratro.player.ui.parental.ParentalViewModel
import kotlinx.coroutines.flow.collectLatest

class CheckPinStatusAction(
    private val viewModel: ParentalViewModel
) {
    suspend fun run() {
        // run() stays suspended for as long as this flow keeps going.
        viewModel.manager.hasPinSet().collectLatest { hasPin ->
            viewModel._state.value = viewModel._state.value.copy(hasPinSet = hasPin)
        }
    }
}
