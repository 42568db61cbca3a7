/*
 * Binds kind, target and item at creation, so a screen can remember one no-argument lambda per
 * row. invoke casts target and item to what the kind needs, so a mismatched pair throws
 * ClassCastException.
 */
package app.ui.navigation

import app.ui.history.HistoryItem
import com.torratro.player.data.api.CategoryData
import com.torratro.player.data.api.SeriesData
import com.torratro.player.ui.favorites.FavoritesViewModel
import com.torratro.player.ui.history.HistoryViewModel

/**
 * Click actions bound to one item: kind 0 removes a favourite, 1 deletes a history entry, 2 opens
 * a series by id, 4 selects a category by id, any other hands the item on.
 */
class FavoriteAction(private val kind: Int, private val target: Any?, private val item: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (target as FavoritesViewModel).removeFavorite(item as FavoriteItem)
            // History entries are deleted by contentId, not by the historyId that keys their list
            // row.
            1 -> (target as HistoryViewModel).deleteEntry((item as HistoryItem).contentId)
            2 -> (target as (Any?) -> Unit)((item as SeriesData).id)
            4 -> (target as (Any?) -> Unit)((item as CategoryData).id)
            else -> (target as (Any?) -> Unit)(item)
        }
    }
}
