/*
 * Immutable snapshot of the channel screen, replaced via copy on each change; a null
 * selectedCategoryId means no category filter is applied.
 */
package app.ui.channels

import com.torratro.player.data.api.CategoryData
import com.torratro.player.data.api.ChannelData

data class ChannelsState(
    val channels: List<ChannelData>,
    val categories: List<CategoryData>,
    val liveChannelIds: Set<Int>,
    val selectedCategoryId: Int?,
    val isLoading: Boolean,
    val error: String?,
    val currentPage: Int,
    val totalPages: Int,
)

/** The name the channel list builder uses. */
typealias ChannelsUiState = ChannelsState
