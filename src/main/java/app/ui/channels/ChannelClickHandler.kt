package app.ui.channels

import com.torratro.player.ui.channels.ChannelsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler for an EPG entry: launches the catch-up preparation for the
 * channel with the entry's minutesAgo and durationMin in the captured scope.
 */
class ChannelClickHandler(
    private val scope: CoroutineScope,
    private val viewModel: ChannelsViewModel,
    private val callback: (Any?) -> Unit,
    private val variant: Int,
) : Function2<Int, EpgEntry, Unit> {
    /**
     * channelId comes from the caller, not from the entry.
     */
    override operator fun invoke(channelId: Int, e: EpgEntry) {
        when (variant) {
            0 -> {
                // The launch is tied to the captured scope and is cancelled with it. invoke
                // returns before preparation finishes.
                scope.launch { PrepareCatchupAction(viewModel, channelId, e.minutesAgo, e.durationMin, callback) }
            }
            else -> {
                scope.launch { PrepareCatchupAction(viewModel, channelId, e.minutesAgo, e.durationMin, callback) }
            }
        }
    }
}
