/*
 * Clears a success message after two seconds; if success is null on entry, it returns at once and
 * clears nothing.
 */
package parental

import androidx.compose.runtime.State
import com.torratro.player.ui.parental.ParentalViewModel
import kotlinx.coroutines.delay

class PinMessageClearer(
    private val viewModel: ParentalViewModel,
    private val state: State<ParentalState>
) {
    suspend fun run() {
        if (state.value.success != null) {
            // The check runs once, before the wait, so the message is cleared even if it changed
            // in the meantime.
            delay(2_000L)
            viewModel.clearMessage()
        }
    }
}
