/*
 * Immutable search state, updated by copy; the defaults mean an empty query, no results and not
 * loading.
 */
package ui.search

import com.torratro.player.data.api.ChannelData
import com.torratro.player.data.api.VodData

data class SearchState(
    val query: String = "",
    val channels: List<ChannelData> = emptyList(),
    val vods: List<VodData> = emptyList(),
    val isLoading: Boolean = false,
)
