/*
 * invoke casts each row to the type its kind implies and returns that type's id as the lazy-list
 * key. An item of another type throws ClassCastException, and any unlisted kind is read as a
 * category.
 */
package app.ui.lists

import app.ui.history.HistoryItem
import com.torratro.player.data.api.CategoryData
import com.torratro.player.data.api.ChannelData
import com.torratro.player.data.api.VodData

/**
 * Lazy-list keys by kind: 1 history rows, 5 channel rows, 14 and 16 the movie and channel results
 * of search (prefixed, as both sit in one list), 22 categories.
 */
class ListKeys(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (kind) {
        1 -> (item as HistoryItem).historyId
        5 -> (item as ChannelData).id
        14 -> "vod_${(item as VodData).id}"
        16 -> "channel_${(item as ChannelData).id}"
        else -> (item as CategoryData).id
    }
}
