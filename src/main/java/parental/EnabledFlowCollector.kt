package parental

import com.torratro.player.ui.parental.ParentalViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the parental-controls enabled flow and hands each value to [viewModel].
 */
class EnabledFlowCollector(private val viewModel: ParentalViewModel) {
    suspend fun run() {
        val flow = viewModel.manager.isEnabled()
        // A new value cancels the handler still running for the previous one; run suspends until
        // the flow ends.
        flow.collectLatest { enabled ->
            viewModel.onEnabledChanged(enabled)
        }
    }
}
