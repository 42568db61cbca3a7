package app.ui.channels

import androidx.compose.runtime.MutableState
import com.torratro.player.data.api.ChannelData
import com.torratro.player.ui.channels.ChannelsViewModel

/**
 * Loads the current program and the program list for [channel] into the two
 * states. Both are cleared first; they stay empty when there is no channel,
 * and a failed load leaves the matching state empty.
 */
internal suspend fun ProgramLoader(
    channel: ChannelData?,
    programsState: MutableState<NowProgram?>,
    listState: MutableState<List<EpgEntry2>>,
    vm: ChannelsViewModel
) {
    // Both states are cleared first, so data from the previous channel is never shown while the
    // new one loads.
    programsState.value = null
    listState.value = emptyList()
    val ch = channel ?: return
    val now = runCatching { vm.currentProgram(ch.id) }.getOrNull()
    programsState.value = now
    // A failed or null result leaves an empty list.
    val list = runCatching { vm.programList(ch.id) }.getOrNull() ?: emptyList()
    listState.value = list
}
