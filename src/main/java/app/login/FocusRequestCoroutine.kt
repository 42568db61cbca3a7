package app.login

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Sets [isFocused] to true, waits 700 ms and then requests focus from
 * [focusRequester]. An exception thrown by requestFocus is swallowed.
 */
internal suspend fun CoroutineScope.FocusRequestCoroutine(isFocused: MutableState<Boolean>, focusRequester: FocusRequester) {
    isFocused.value = true
    // isFocused already reads true during these 700 ms, before focus is actually requested.
    delay(700L)
    try {
        focusRequester.requestFocus()
    } catch (_: Throwable) {
        // Focus is best-effort only.
    }
}
