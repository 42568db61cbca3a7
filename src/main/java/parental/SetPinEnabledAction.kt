/*
 * Passes the enabled flag on to the manager and leaves the view model state unchanged.
 */
package parental

import com.torratro.player.ui.parental.ParentalViewModel

class SetPinEnabledAction(
    private val viewModel: ParentalViewModel,
    private val enabled: Boolean
) {
    suspend fun run() {
        viewModel.manager.setEnabled(enabled)
    }
}
