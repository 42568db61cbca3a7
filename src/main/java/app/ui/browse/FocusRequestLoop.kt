/*
 * Calls requestFocus up to 12 times, 40 ms apart; if every try fails, it returns quietly.
 */
package app.ui.browse

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

suspend fun FocusRequester.requestFocusWithRetry() {
    repeat(12) {
        try {
            requestFocus()
            return
        } catch (e: Throwable) {
            delay(40)
        }
    }
}
