package app.player.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

internal class RequestFocusSuspend(
    private val show: Boolean,
    private val currentIndex: Int,
    private val rowState: LazyListState,
    private val currentItemRequester: FocusRequester
) {
    // Deruleaza la episodul curent si incearca de cel mult 15 ori, la 40 ms distanta,
    // sa ceara focusul pe el (itemul poate sa nu fie inca compus).
    suspend operator fun invoke() {
        if (!show) return
        val targetIndex = currentIndex
        // A negative index, meaning no current episode, skips both scrolling and focus.
        if (targetIndex < 0) return
        rowState.scrollToItem(targetIndex)
        repeat(15) {
            try {
                currentItemRequester.requestFocus()
                // Stops at the first success; after 15 failures, about 600 ms in total, it gives
                // up silently.
                return
            } catch (e: Throwable) {
                delay(40)
            }
        }
    }
}
