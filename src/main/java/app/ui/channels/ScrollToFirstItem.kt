/*
 * Suspends until the given lazy list jumps, without animation, to its first item.
 */
package app.ui.channels

import androidx.compose.foundation.lazy.LazyListState

class ScrollToFirstItem(
    private val listState: LazyListState
) {
    suspend fun scroll() {
        listState.scrollToItem(0)
    }
}
