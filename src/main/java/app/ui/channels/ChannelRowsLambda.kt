/*
 * Renders one channel row per list position: index 0 uses ChannelRow with two ChannelIdCallback
 * actions, while other values use AccordionChannelRow with a ChannelIdCallback and a
 * ChannelSelectAction, each remembered against its inputs.
 */
package app.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.compose.wrappers.ChannelIdCallback
import com.torratro.player.data.api.ChannelData

/*
 * Item content for an indexed list of channels; [index] selects the row style
 * and the variant of its actions.
 */
class ChannelRowsLambda(
    private val list: List<*>,
    private val selectedChannel: ChannelData?,
    private val onSelect: Function1<*, *>,
    private val onAction: Function1<*, *>,
    private val index: Int
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        i: Int
    ) {
        // Elements must be ChannelData, otherwise the cast throws.
        val channel = list[i] as ChannelData
        // Matching is by id, so a different ChannelData object with the same id still counts as
        // selected; a null selection marks nothing.
        val isSelected = selectedChannel != null && channel.id == selectedChannel.id
        when (index) {
            0 -> {
                val selectAction = remember(onSelect, channel) {
                    ChannelIdCallback(onSelect, channel, 3)
                }
                val actionAction = remember(onAction, channel) {
                    ChannelIdCallback(onAction, channel, 4)
                }

                // Row numbers are one-based: position 0 is shown as 1; the last argument is always
                // null in this branch.
                ChannelRow(i + 1, channel, isSelected, selectAction, actionAction, null)
            }

            1 -> {
                val action = remember(onSelect, channel) {
                    ChannelIdCallback(onSelect, channel, 5)
                }
                val onSelectAction = remember(onSelect, channel, onAction) {
                    ChannelSelectAction(onSelect, channel, onAction, 0)
                }

                AccordionChannelRow(i + 1, channel, isSelected, action, onSelectAction)
            }

            else -> {
                // Index 2 and above, or negative, share this branch, differing from index 1 only
                // in callback variants 6 and 1.
                val action = remember(onSelect, channel) {
                    ChannelIdCallback(onSelect, channel, 6)
                }
                val onSelectAction = remember(onSelect, channel, onAction) {
                    ChannelSelectAction(onSelect, channel, onAction, 1)
                }

                AccordionChannelRow(i + 1, channel, isSelected, action, onSelectAction)
            }
        }
    }
}
