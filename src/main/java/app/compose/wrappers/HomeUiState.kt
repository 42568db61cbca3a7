package app.compose.wrappers

import com.torratro.player.data.api.ChannelData
import com.torratro.player.data.api.ContinueWatchingData
import com.torratro.player.data.api.SeriesData
import com.torratro.player.data.api.VodData

/** The home rails that HomeFeedLoader fills, in the order it passes them. */
data class HomeUiState(
    val continueWatching: List<ContinueWatchingData> = emptyList(),
    val liveChannels: List<ChannelData> = emptyList(),
    val recentVods: List<VodData> = emptyList(),
    val recentSeries: List<SeriesData> = emptyList(),
    val liveChannelIds: Set<Int> = emptySet(),
    val loading: Boolean = false,
    val error: String? = null,
)
