/*
 * Draws one row of a lazy list for the history, continue-watching or category list, chosen by
 * kind. The private constructor holds the row data and two untyped fields, lookup and selection,
 * whose meaning changes with kind. For kind 0 they hold the second callback and the view model;
 * for kind 1, the second and third callbacks; for the category kind 2, the counts map and the
 * selected id. Each branch wraps its callbacks in remembered action objects, so a row keeps the
 * same handler across recompositions until its item or callbacks change.
 */
package app.ui.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.compose.wrappers.ContinueWatchingCard
import app.ui.channels.CategorySidebarItem
import app.ui.navigation.ContentClickHandler as ItemClickAction
import app.ui.navigation.FavoriteAction as BoundAction
import com.torratro.player.data.api.CategoryData
import com.torratro.player.data.api.ContinueWatchingData
import com.torratro.player.ui.history.HistoryViewModel

class ItemContentRenderer private constructor(
    val kind: Int,
    val items: List<*>,
    val onClick: Function1<*, *>,
    val lookup: Any?,
    val selection: Any?
) {

    constructor(
        items: List<*>,
        onClick: Function1<*, *>,
        onSecondaryClick: Function1<*, *>,
        selection: Any?,
        kind: Int
    ) : this(kind, items, onClick, onSecondaryClick, selection)

    /**
     * Category form: kind is fixed at 2, which reaches the else branch.
     */
    constructor(
        items: List<*>,
        counts: Map<*, *>,
        selectedId: Int?,
        onClick: Function1<*, *>
    ) : this(2, items, onClick, counts, selectedId)

    @Composable
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        when (kind) {
            0 -> {
                // index must lie within items; callers pass the list size as the item count.
                val item = items[index] as HistoryItem
                val openChannel = onClick as (Int) -> Unit
                val openOther = lookup as (Int) -> Unit
                val click = remember(item, openChannel, openOther) {
                    SelectionCallback(
                        item,
                        openChannel,
                        openOther,
                        0
                    )
                }
                val viewModel = selection as HistoryViewModel
                val remove = remember(viewModel, item) {
                    BoundAction(
                        1,
                        viewModel,
                        item
                    )
                }
                HistoryCard(item, click, remove)
            }

            1 -> {
                val data = items[index] as ContinueWatchingData
                val first = onClick
                val second = lookup as Function1<*, *>
                val third = selection as Function1<*, *>
                val click = remember(data, first, second, third) {
                    ItemClickAction(data, first as (Int) -> Unit, second as (Int) -> Unit, third as (Int) -> Unit, 1)
                }
                ContinueWatchingCard(data, click)
            }

            else -> {
                val item = items[index] as CategoryData
                val name = item.name
                // The count is null when the map has no entry for this id, and it is passed on as
                // null.
                val count = (lookup as Map<Int, Int>)[item.id]
                val id = item.id
                // A row is selected only when an id is selected and equals its own: a selected id
                // of 7 marks the item with id 7, while null marks none.
                val selected = selection as Int?
                val isSelected = selected != null && id == selected
                val select = remember(onClick, item) { BoundAction(4, onClick, item) }
                CategorySidebarItem(name, count, isSelected, select)
            }
        }
    }
}
