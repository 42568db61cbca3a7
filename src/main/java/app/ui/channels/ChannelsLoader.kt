/*
 * Loads live categories and streams into the view model's channel state, first marking it as
 * loading and clearing any old error. Without credentials it stops with a setup message. Otherwise
 * each channel is adapted, given its category, filtered by preferences, cached and kept as the
 * full list, then narrowed to the selected category. Any exception ends loading with an error
 * naming the server.
 */
package app.ui.channels

import com.torratro.player.data.PrefsFilter
import com.torratro.player.ui.channels.ChannelsViewModel
import timber.log.Timber

suspend fun ChannelsLoader(viewModel: ChannelsViewModel) {
    val mutableState = viewModel._state
    mutableState.value = mutableState.value.copy(isLoading = true, error = null)
    // Returns before any network call, so isLoading must be reset in this branch too.
    val creds = viewModel.xtream.creds() ?: run {
        mutableState.value = mutableState.value.copy(
            isLoading = false,
            error = "No playlist configured for this device. Visit portal.example/configure to set up an Xtream Codes line.",
        )
        return
    }
    try {
        val cats = viewModel.xtream.liveCategories().map { viewModel.xtreamCache.adaptCategory(it, "live") }
        val catsById = cats.associateBy { it.id }
        val streams = viewModel.xtream.liveStreams(null)
        // Streams the cache can't adapt are dropped. A non-numeric category id leaves the channel
        // as adapted, and an unknown numeric id sets its category to null.
        var allChs = streams.mapNotNull {
            viewModel.xtreamCache.adaptLive(creds, it)?.let { ch ->
                val cId = it.categoryId?.toIntOrNull()
                if (cId != null) ch.copy(category = catsById[cId]) else ch
            }
        }
        allChs = PrefsFilter.filterChannels(allChs, viewModel.xtreamCache.preferences)
        viewModel.xtreamCache.putChannels(allChs)
        viewModel.allChannels = allChs
        val selected = mutableState.value.selectedCategoryId
        // liveChannelIds is built from the full list, so it includes channels hidden by the
        // current filter.
        val chs = if (selected == null) allChs else allChs.filter { ch -> ch.categoryId == selected }
        mutableState.value = mutableState.value.copy(
            channels = chs,
            categories = cats,
            liveChannelIds = allChs.map { it.id }.toSet(),
            isLoading = false,
            currentPage = 1,
            totalPages = 1,
        )
        Timber.tag("ChannelsViewModel").d("Loaded %d categories, %d channels", cats.size, allChs.size)
    } catch (e: Exception) {
        Timber.tag("ChannelsViewModel").e("Failed to load channels")
        mutableState.value = mutableState.value.copy(
            isLoading = false,
            error = "Could not reach your IPTV provider (${creds.server}). Check that the line is still active. — ${e.localizedMessage}",
        )
    }
}
