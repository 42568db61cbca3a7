/*
 * Builds one EPG card per list position: the entry at i is paired with two remembered callbacks,
 * whose variant numbers depend on index, and passed to EpgProgramCard.
 */
package app.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.compose.wrappers.ChannelIdCallback
import com.torratro.player.data.api.ChannelData

/*
 * Item content for an indexed list of EPG entries; [index] selects which
 * variant of the card actions is built.
 */
class ChannelItemsLambda(
    private val list: List<*>,
    private val channel: ChannelData?,
    private val onSelect: Function2<*, *, *>,
    private val onAction: Function1<*, *>,
    private val index: Int
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        i: Int
    ) {
        // Every list element must be an EpgEntry2, or this cast throws.
        val entry = list[i] as EpgEntry2
        when (index) {
            0 -> {
                // Keyed on channel, onSelect and entry, so a new action is built only when one of
                // them changes across recompositions.
                val cardAction = remember(channel, onSelect, entry) {
                    ChannelLaunchAction(channel, onSelect, entry, 0)
                }
                val favoriteAction = remember(channel, onAction) {
                    ChannelIdCallback(channel, onAction, 2)
                }

                EpgProgramCard(entry = entry, cardAction, favoriteAction)
            }

            else -> {
                // Any index other than 0, say 2, lands here with launch variant 1 and callback
                // variant 7.
                val cardAction = remember(channel, onSelect, entry) {
                    ChannelLaunchAction(channel, onSelect, entry, 1)
                }
                val favoriteAction = remember(channel, onAction) {
                    ChannelIdCallback(channel, onAction, 7)
                }

                EpgProgramCard(entry = entry, cardAction, favoriteAction)
            }
        }
    }
}
