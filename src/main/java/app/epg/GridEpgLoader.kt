/*
 * Builds the EPG grid by fetching every channel's listings in groups of five run concurrently. It
 * merges them into a map keyed by channel id and publishes that map in a single state update.
 * gridLoading is raised before the work and lowered on both success and failure.
 */
package app.epg

import android.util.Log
import com.torratro.player.data.api.ChannelData
import com.torratro.player.data.api.EpgEntry
import com.torratro.player.ui.epg.EpgViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal class GridEpgLoader(
    private val viewModel: EpgViewModel,
    private val channels: List<ChannelData>
) {
    suspend fun load() {
        viewModel._state.value = viewModel._state.value.copy(gridLoading = true)
        try {
            val result = mutableMapOf<Int, List<EpgEntry>>()
            // Each coroutineScope waits for its whole chunk before the next one starts, so at most
            // five fetches run at once; for example, 12 channels run as 5, 5, then 2.
            for (chunk in channels.chunked(5)) {
                coroutineScope {
                    val deferred = chunk.map { channel ->
                        async {
                            ChannelEpgFetcher(viewModel, channel).fetch()
                        }
                    }
                    deferred.awaitAll().forEach { (id, entries) ->
                        result[id] = entries
                    }
                }
            }
            viewModel._state.value = viewModel._state.value.copy(gridEntries = result, gridLoading = false)
        } catch (e: Exception) {
            Log.w("EpgViewModel", "Failed to load grid EPG", e)
            viewModel._state.value = viewModel._state.value.copy(gridLoading = false)
        }
    }
}
