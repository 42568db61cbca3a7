/*
 * Adds the items of one home row to a LazyList, taking live channels, recent VODs or recent series
 * from the current HomeUiState by kind. The item count is the list size. No keys are passed, so
 * items are identified by position, and a ListIndexCallback with a per-list number fills the
 * contentType slot.
 */
package app.compose.wrappers

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.ui.navigation.ListIndexCallback

/**
 * LazyRow content for one of the three home row lists.
 * kind: 0=firstRowItems  1=secondRowItems  2=thirdRowItems.
 */
class LazyRowItemsContent(
    private val state: State<HomeUiState>,
    private val content: (Any?) -> Unit,
    private val kind: Int,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            // Each item draws LazyListItemContent with the same list and content callback, plus
            // the row number 0, 1 or 2. Any kind other than 0 or 1 shows series.
            0 -> { val list = state.value.liveChannels; scope.items(list.size, null, ListIndexCallback(list, 3)) { LazyListItemContent(list, content, 0)(this, it) } }
            1 -> { val list = state.value.recentVods; scope.items(list.size, null, ListIndexCallback(list, 4)) { LazyListItemContent(list, content, 1)(this, it) } }
            else -> { val list = state.value.recentSeries; scope.items(list.size, null, ListIndexCallback(list, 5)) { LazyListItemContent(list, content, 2)(this, it) } }
        }
    }
}
