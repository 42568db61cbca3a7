/*
 * Fills a lazy row with one item per entry of items, each drawn by ChannelItemsLambda. Kind 0 uses
 * content type "carousel" and ChannelItemsLambda mode 1. Any other kind uses "mobile_card" and
 * mode 0.
 */
package app.ui.channels

import androidx.compose.foundation.lazy.LazyListScope
import com.torratro.player.data.api.ChannelData

/**
 * Content of a [LazyRow] of channels; [kind] selects which item layout is used.
 */
internal class LazyRowContent(
    private val items: List<*>,
    private val channel: ChannelData?,
    private val onItem: Function2<*, *, *>,
    private val onClick: (Int) -> Unit,
    private val kind: Int
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        when (kind) {
            // No key is given, so items are tracked by position; an empty list adds nothing.
            0 -> scope.items(
                count = items.size,
                contentType = { "carousel" },
                itemContent = { ChannelItemsLambda(items, channel, onItem, onClick, 1).invoke(this, it) }
            )
            else -> scope.items(
                count = items.size,
                contentType = { "mobile_card" },
                itemContent = { ChannelItemsLambda(items, channel, onItem, onClick, 0).invoke(this, it) }
            )
        }
    }
}
