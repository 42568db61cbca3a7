package app.ui.channels

import com.torratro.player.ui.channels.ChannelsViewModel

internal suspend fun PrepareCatchupAction(
    vm: ChannelsViewModel,
    streamId: Int,
    programStart: Int,
    programEnd: Int,
    onPlayer: (Int) -> Unit
) {
    val ok = vm.prepareCatchup(streamId, programStart, programEnd)
    // The player opens only when prepareCatchup reports success.
    if (ok) {
        onPlayer(streamId)
    }
}
