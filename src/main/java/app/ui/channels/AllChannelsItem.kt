/*
 * Renders the accordion header for the unfiltered channel list, showing the total count. Whether
 * the header is expanded comes from the shared selectedCategory state. Whether it is highlighted
 * comes from the screen state's selected category.
 */
package app.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

class AllChannelsItem(
    private val categoryCounts: Map<Int?, Int?>,
    private val state: ChannelsState,
    private val focusRequester: FocusRequester,
    private val onSelect: (Int?) -> Unit,
    private val selectedCategory: MutableState<Int?>,
) {
    @Composable
    fun LazyItemScope.Content() {
        // The null key holds the all-channels count; if the key is absent, the header gets a null
        // count.
        val countAll = categoryCounts[null as Int?]
        val selected = selectedCategory.value
        // Int.MIN_VALUE marks the "all channels" entry as the expanded one
        val expanded = selected == Int.MIN_VALUE
        // Active means no category filter is applied, which is tracked apart from whether this
        // header is expanded.
        val isActive = state.selectedCategoryId == null
        AccordionHeader(
            label = "Toate canalele",
            count = countAll,
            expanded = expanded,
            isActive = isActive,
            modifier = Modifier.focusRequester(focusRequester),
            // Expands "all channels" and clears the filter; a second click only collapses it.
            onClick = remember(onSelect) { { if (selectedCategory.value != Int.MIN_VALUE) { selectedCategory.value = Int.MIN_VALUE; onSelect(null) } else selectedCategory.value = null } },
        )
    }
}
