package app.ui.navigation

import com.torratro.player.data.api.SeriesData
import com.torratro.player.ui.favorites.FavoritesViewModel

/** Click actions bound to one item; kind 0 removes a favourite, 2 opens a series by id, any other hands the item on. */
class FavoriteAction(private val kind: Int, private val target: Any?, private val item: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (target as FavoritesViewModel).removeFavorite(item as FavoriteItem)
            2 -> (target as (Any?) -> Unit)((item as SeriesData).id)
            else -> (target as (Any?) -> Unit)(item)
        }
    }
}
