/*
 * Turns one of several screen lists into lazy list items and serves as the content lambda given to
 * a lazy column. A private constructor stores five untyped fields, and three public constructors
 * fill them in different orders, so source, onSecondaryClick and payload mean different things for
 * each kind. invoke switches on kind and casts those fields back to their real types. It then
 * registers rows drawn by ItemContentRenderer, ListItemContent or ChannelRowsLambda. The kind
 * passed in must match the arguments, or the unchecked casts throw ClassCastException.
 */
package app.ui.history

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.compose.wrappers.HomeUiState
import app.compose.wrappers.LazyListItemContent as ListItemContent
import app.ui.channels.CategoryListHeader
import app.ui.channels.ChannelRowsLambda
import app.ui.channels.ChannelsUiState
import app.ui.lists.ListKeys as ItemKeys
import app.ui.lists.ListKeys
import app.ui.lists.ListKeys as KeySelector
import com.torratro.player.data.api.ChannelData
import com.torratro.player.ui.history.HistoryViewModel
import ui.search.SearchListParts
import ui.search.SearchSectionHeader

// Fills a lazy list; kind selects which screen's list is built.
class HistoryListBuilder private constructor(
    val kind: Int,
    val source: Any?,
    val onItemClick: Function1<*, *>,
    val onSecondaryClick: Any?,
    val payload: Any?
) : Function1<LazyListScope, Unit> {
    /**
     * Used for the state-backed lists of kinds 0 and 1; the State itself is stored rather than its
     * value, so each invoke reads the list as it is at that moment.
     */
    constructor(
        state: State<*>,
        onItemClick: Function1<*, *>,
        onSecondaryClick: Function1<*, *>,
        payload: Any?,
        kind: Int
    ) : this(kind, state, onItemClick, onSecondaryClick, payload)

    /**
     * Takes plain data with payload placed before the callbacks; for kind 2, source and payload
     * are the two lists to show.
     */
    constructor(
        source: Any?,
        payload: Any?,
        onItemClick: Function1<*, *>,
        onSecondaryClick: Function1<*, *>,
        kind: Int
    ) : this(kind, source, onItemClick, onSecondaryClick, payload)

    /**
     * Category form: kind is fixed at 4, which falls to the else branch, with the counts kept in
     * onSecondaryClick and the selected id kept in payload.
     */
    constructor(
        categories: List<*>,
        counts: Map<*, *>,
        selectedId: Int?,
        onItemClick: Function1<*, *>
    ) : this(4, categories, onItemClick, counts, selectedId)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                val history = (source as State<HistoryState>).value.history
                val itemKey = ItemKeys(1)
                val viewModel = payload as HistoryViewModel
                val remove = onSecondaryClick as Function1<*, *>
                // Keys come from the history entries, so a row keeps its state when entries shift;
                // using the same key twice in one list makes Compose throw.
                scope.items(
                    history.size,
                    { index -> itemKey(history[index]) },
                    { null },
                ) { index ->
                    ItemContentRenderer(
                        history, onItemClick, remove, viewModel, 0
                    ).invoke(this, index)
                }
            }

            1 -> {
                val continueWatching = (source as State<HomeUiState>).value.continueWatching
                val onSecondary = onSecondaryClick as Function1<*, *>
                val onTertiary = payload as Function1<*, *>
                // No key function is given, so these rows are keyed by their position.
                scope.items(
                    continueWatching.size,
                    null,
                    { null },
                ) { index ->
                    ItemContentRenderer(
                        continueWatching, onItemClick, onSecondary, onTertiary, 1
                    ).invoke(this, index)
                }
            }

            2 -> {
                val first = source as List<*>
                if (!first.isEmpty()) {
                    scope.item { SearchSectionHeader(0, first as List<Any>) }
                    val firstKey = ListKeys(16)
                    scope.items(
                        first.size,
                        { index -> firstKey(first[index]) },
                        { null },
                    ) { index ->
                        ListItemContent(first, onItemClick, 3).invoke(this, index)
                    }
                }
                val empty = first.isEmpty()
                val second = payload as List<*>
                // The separator is placed only when both sections have rows; for example, 3 rows
                // in the first list and 0 in the second give a header, 3 rows and the footer, with
                // no separator.
                if (!empty && !second.isEmpty()) {
                    scope.item(content = SearchListParts.separator)
                }
                if (!second.isEmpty()) {
                    scope.item { SearchSectionHeader(1, second as List<Any>) }
                    val secondKey = ListKeys(14)
                    val onSecondary = onSecondaryClick as Function1<*, *>
                    scope.items(
                        second.size,
                        { index -> secondKey(second[index]) },
                        { null },
                    ) { index ->
                        ListItemContent(second, onSecondary, 4).invoke(this, index)
                    }
                }
                // The footer is emitted even when both lists are empty, and it is then the only
                // item.
                scope.item(content = SearchListParts.footer)
            }

            3 -> {
                val channels = (source as ChannelsUiState).channels
                val channelKey = KeySelector(5)
                val onFavorite = onSecondaryClick as Function1<*, *>
                // A null selection is allowed and is passed as is to every channel row.
                val selected = payload as ChannelData?
                scope.items(
                    channels.size,
                    { index -> channelKey(channels[index]) },
                    { null },
                ) { index ->
                    ChannelRowsLambda(channels, selected, onItemClick, onFavorite, 0).invoke(
                        this,
                        index
                    )
                }
            }

            else -> {
                // Here onSecondaryClick holds the per-category counts and payload holds the
                // selected id; the header row is added first and appears even when there are no
                // categories.
                val counts = onSecondaryClick as Map<*, *>
                val selectedId = payload as Int?
                scope.item { CategoryListHeader(counts, selectedId, onItemClick, 0).invoke(this) }
                val categoryKey = ListKeys(22)
                val categories = source as List<*>
                scope.items(
                    categories.size,
                    { index -> categoryKey(categories[index]) },
                    { null },
                ) { index ->
                    ItemContentRenderer(categories, counts, selectedId, onItemClick).invoke(this, index)
                }
            }
        }
    }
}
