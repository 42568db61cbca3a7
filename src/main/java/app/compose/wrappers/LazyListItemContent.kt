/*
 * Draws one item of a lazy list or grid by casting items[index] to the type that kind expects and
 * passing it to the matching card or row composable. Each click callback is remembered against
 * onItemClick and the item, so the callback object is reused across recompositions until either
 * one changes.
 */
package app.compose.wrappers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.browse.posterCard
import app.ui.navigation.FavoriteAction
import app.ui.player.PosterItem
import com.torratro.player.data.api.ChannelData
import com.torratro.player.data.api.SeriesData
import com.torratro.player.data.api.VodData
import ui.search.channelRow
import ui.search.vodRow

// Item content for lazy lists and grids; kind selects the card drawn for items[index].
class LazyListItemContent(
    private val items: List<Any>,
    private val onItemClick: (Any) -> Unit,
    private val kind: Int,  // 0 = liveChannel, 1 = vod, 2 = series, 3 = channelRow, 4 = vodRow, any other = poster
) {
    @Composable
    operator fun invoke(scope: Any, index: Int) {
        // If kind does not match the real type of the element, the cast throws ClassCastException.
        when (kind) {
            0 -> {
                val channel = items[index] as ChannelData
                // The third argument separates the mini card (0) from the row (1) for the same
                // channel callback type.
                val cb = remember(onItemClick, channel) { ChannelIdCallback(onItemClick, channel, 0) }
                LiveChannelMiniCard(channel, cb)
            }
            1 -> {
                val vod = items[index] as VodData
                val cb = remember(onItemClick, vod) { VodIdCallback(onItemClick, vod, 0) }
                VodMiniCard(vod, cb)
            }
            2 -> {
                val series = items[index] as SeriesData
                // Series reuse the VOD mini card content, with their title, poster URL and year
                // passed in separately.
                val cb = remember(onItemClick, series) { FavoriteAction(2, onItemClick, series) }
                VodMiniCardContent(series.title, series.posterUrl, series.year, cb)
            }
            3 -> {
                val channel = items[index] as ChannelData
                val cb = remember(onItemClick, channel) { ChannelIdCallback(onItemClick, channel, 1) }
                channelRow(channel, cb)
            }
            4 -> {
                val vod = items[index] as VodData
                val cb = remember(onItemClick, vod) { VodIdCallback(onItemClick, vod, 1) }
                vodRow(vod, cb)
            }
            else -> { // poster grid item
                val item = items[index] as PosterItem
                // Only the first poster in the list is marked to take focus automatically.
                val autoFocusFirst = index == 0
                val cb = remember(onItemClick, item) { FavoriteAction(5, onItemClick, item) }
                posterCard(item, autoFocusFirst, cb)
            }
        }
    }
}
