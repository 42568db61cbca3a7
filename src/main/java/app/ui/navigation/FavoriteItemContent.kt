/*
 * Renders the favorite at one list position as a FavoriteItemRow. It builds that row's click and
 * remove handlers and caches them across recompositions, so stable inputs keep the same handler
 * instances.
 */
package app.ui.navigation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.torratro.player.ui.favorites.FavoritesViewModel

class FavoriteItemContent(
    private val items: List<FavoriteItem>,
    private val onItemClick: (Int) -> Unit,
    private val onRemove: (Int) -> Unit,
    private val onOpen: (Int) -> Unit,
    private val viewModel: FavoritesViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // The key covers the item and all three callbacks, so a new handler is built only when one
        // of them changes.
        val onClick = remember(item, onItemClick, onRemove, onOpen) {
            ContentClickHandler(item, onItemClick, onRemove, onOpen, 0)
        }
        val onRemoveAction = remember(viewModel, item) {
            FavoriteAction(0, viewModel, item)
        }
        FavoriteItemRow(
            item = item,
            onClick = onClick,
            onRemove = onRemoveAction
        )
    }
}
