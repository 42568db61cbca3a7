/*
 * Adds one FavoriteListItem row per favorite to a lazy list, and passes the three click callbacks
 * and the view model to each row.
 */
package app.ui.navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import com.torratro.player.ui.favorites.FavoritesViewModel
import app.ui.navigation.FavoritesState as FavoritesUiState

// ── item de lista de favoritos ──────────────────────────────────────────

class FavoritesListContent(
    private val uiState: State<FavoritesUiState>,
    private val onChannelClick: (Int) -> Unit,
    private val onVodClick: (Int) -> Unit,
    private val onSeriesClick: (Int) -> Unit,
    private val viewModel: FavoritesViewModel
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The state is read when the list content is built, so the rows follow the current
        // favorites.
        val favorites = uiState.value.favorites
        // favoriteId is the row key and must be unique, because lazy lists reject duplicate keys.
        scope.items(favorites, key = { it.favoriteId }) { item ->
            FavoriteListItem(item, onChannelClick, onVodClick, onSeriesClick, viewModel)
        }
    }
}
