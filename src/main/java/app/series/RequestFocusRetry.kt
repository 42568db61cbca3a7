package app.series

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

/** Once episodes are loaded, tries to request focus up to 15 times, 40 ms apart. */
internal suspend fun RequestFocusRetry(
    uiState: State<SeriesDetailState>,
    focusRequester: FocusRequester,
) {
    // With no episodes there is nothing to focus.
    if (uiState.value.episodes.isEmpty()) return
    repeat(15) {
        // Failures are swallowed; waiting totals at most 15 × 40 = 600 ms.
        if (runCatching { focusRequester.requestFocus() }.isSuccess) return
        delay(40)
    }
}
