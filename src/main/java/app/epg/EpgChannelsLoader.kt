/*
 * Fills the view model's channel list, using cached channels when there are any and otherwise
 * fetching live streams, adapting each with the stored credentials and caching the mapped result.
 * After publishing the channels it selects the first one if nothing is selected yet. Failures are
 * written to the state's error field.
 */
package app.epg

import android.util.Log
import com.torratro.player.ui.epg.EpgViewModel

internal class EpgChannelsLoader(private val viewModel: EpgViewModel) {
    suspend fun load() {
        try {
            val cached = viewModel.xtreamCache.allChannels()
            val channels = if (cached.isNotEmpty()) {
                cached
            } else {
                val creds = viewModel.xtream.creds()
                    ?: run {
                        viewModel._state.value = viewModel._state.value.copy(error = "Abonament inactiv")
                        return
                    }
                val items = viewModel.xtream.liveStreams()
                val mapped = items.mapNotNull { viewModel.xtreamCache.adaptLive(creds, it) }
                viewModel.xtreamCache.putChannels(mapped)
                mapped
            }

            viewModel._state.value = viewModel._state.value.copy(channels = channels)
            if (channels.isNotEmpty() && viewModel._state.value.selectedChannelId == null) {
                viewModel.selectChannel(channels.first().id)
            }
        } catch (e: Exception) {
            Log.e("EpgViewModel", "Failed to load channels", e)
            viewModel._state.value = viewModel._state.value.copy(error = e.localizedMessage)
        }
    }
}
