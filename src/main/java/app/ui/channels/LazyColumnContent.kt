package app.ui.channels

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.compose.wrappers.ActionLambda
import com.torratro.player.data.api.ChannelData

/**
 * Content of the category [LazyColumn]: a leading item, then each category
 * with its channels listed under the selected one.
 */
internal class LazyColumnContent(
    private val state: ChannelsState,
    private val channels: List<ChannelData>,
    private val counts: Map<Int?, Int>,
    private val focusRequester: FocusRequester,
    private val onSelect: (Int?) -> Unit,
    private val selectedId: MutableState<Int?>,
    private val channel: ChannelData?,
    private val onCatchup: (Int) -> Unit,
    private val onRetry: (Int) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * The leading item comes first, so category headers and channel rows always sit below it.
     */
    override fun invoke(scope: LazyListScope) {
        val sharedOnSelect = onSelect
        scope.item {
            AllChannelsItem(
                categoryCounts = counts,
                state = state,
                focusRequester = focusRequester,
                onSelect = sharedOnSelect,
                selectedCategory = selectedId
            ).run { Content() }
        }

        // Full channel list when the MIN_VALUE sentinel is selected and no category is.
        if (selectedId.value == Int.MIN_VALUE && state.selectedCategoryId == null) {
            // Rows are keyed by channel id, so ids in channels must be unique; LazyColumn rejects
            // duplicate keys.
            scope.items(
                count = channels.size,
                key = { channels[it].id },
                contentType = { "channel_all" },
                itemContent = { ChannelRowsLambda(channels, channel, onCatchup, onRetry, 1).invoke(this, it) }
            )
        }

        // Each header is emitted before its channel rows, so an expanded list appears directly
        // under its own category.
        for (cat in state.categories) {
            val catId = cat.id
            scope.item(
                key = keyFor(catId, "h_")
            ) {
                // Clicking the expanded category collapses it; another one is expanded and filters.
                val onClick = remember(cat, onSelect) { ActionLambda(cat, onSelect, selectedId, 7) }
                AccordionHeader(cat.name, counts[catId], selectedId.value == catId, state.selectedCategoryId == catId, onClick = onClick)
            }

            // Inline channel list under the selected category.
            if (selectedId.value == catId && state.selectedCategoryId == catId) {
                // Both selectedId and state.selectedCategoryId must equal catId; a match in only
                // one of them leaves the category collapsed.
                scope.items(
                    count = channels.size,
                    key = { channels[it].id },
                    contentType = { "channel" },
                    itemContent = { ChannelRowsLambda(channels, channel, onCatchup, onRetry, 2).invoke(this, it) }
                )
            }
        }
    }
}
