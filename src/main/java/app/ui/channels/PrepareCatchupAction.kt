/*
 * Asks the view model to prepare catch-up for a stream, and opens the player for that stream only
 * when preparation reports success.
 */
package app.ui.channels

import com.torratro.player.ui.channels.ChannelsViewModel

internal suspend fun PrepareCatchupAction(
    vm: ChannelsViewModel,
    streamId: Int,
    minutesAgo: Int,
    durationMin: Int,
    onPlayer: (Int) -> Unit
) {
    val ok = vm.prepareCatchup(streamId, minutesAgo, durationMin)
    if (ok) {
        onPlayer(streamId)
    }
}
