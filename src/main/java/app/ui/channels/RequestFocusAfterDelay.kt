/*
 * Moves focus to the requester shortly after loading finishes, ignoring any focus failure.
 */
package app.ui.channels

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

suspend fun requestFocusAfterDelay(state: ChannelsState, requester: FocusRequester) {
    if (state.isLoading) return
    delay(180)
    runCatching { requester.requestFocus() }
}
