package parental

import com.torratro.player.ui.parental.ParentalGateViewModel

/**
 * Makes sure a default PIN is set through the manager of [parentalViewModel].
 */
class DefaultPinEnsurer(private val parentalViewModel: ParentalGateViewModel) {
    /** Sets the default PIN if none is set yet */
    suspend fun ensure() {
        // Suspends until the manager finishes.
        parentalViewModel.manager.ensureDefaultPin()
    }
}
