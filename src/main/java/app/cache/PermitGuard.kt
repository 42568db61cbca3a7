/*
 * Holds a semaphore permit while SwitchLambda(this, 7) runs via runInterruptible, so concurrency
 * is capped and cancellation interrupts the blocking thread.
 */
package app.cache

import app.imagerequest.RequestOptions
import app.ui.history.SwitchLambda
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class PermitGuard(
    val delegate: Snapshot,
    val options: RequestOptions,
    val semaphore: Semaphore,
    val dispatcher: ReadPolicy
) {

    suspend fun intercept(): DrawableResult {
        return semaphore.withPermit {
            // The permit is released even if this throws.
            runInterruptible(block = SwitchLambda(this, 7)) as DrawableResult
        }
    }
}
