/*
 * Loads up to fifty short-EPG listings for one channel and publishes them as the state's entries
 * list. isLoading is raised and any old error cleared before the request, and both outcomes lower
 * it again. The channel name comes from the cache, so it is null when the channel is not cached.
 * Blank-titled listings are skipped.
 */
package app.epg

import android.util.Log
import com.torratro.player.data.api.EpgEntry
import com.torratro.player.ui.epg.EpgViewModel

internal class ShortEpgLoader(
    private val viewModel: EpgViewModel,
    private val channelId: Int
) {
    suspend fun load() {
        viewModel._state.value = viewModel._state.value.copy(isLoading = true, error = null)
        try {
            val short = viewModel.xtream.shortEpg(channelId, limit = 50)
            val channel = viewModel.xtreamCache.channel(channelId)
            val entries = short?.listings.orEmpty().mapIndexedNotNull { idx, listing ->
                val title = listing.title()
                if (title.isBlank()) return@mapIndexedNotNull null
                val rawId = listing.id?.let { it.toIntOrNull() }
                EpgEntry(
                    // Falls back to the listing's position when the id is missing or not numeric.
                    id = rawId ?: idx,
                    channelId = channelId,
                    channelName = channel?.name,
                    title = title,
                    description = listing.description(),
                    startAt = listing.start.orEmpty(),
                    endAt = listing.end.orEmpty(),
                    category = "",
                    language = listing.lang
                )
            }

            viewModel._state.value = viewModel._state.value.copy(isLoading = false, entries = entries)
        } catch (e: Exception) {
            Log.w("EpgViewModel", "Failed to load EPG", e)
            // On failure the entries already in state are left as they were; the message uses the
            // exception's localized message, or its simple class name when that is null.
            viewModel._state.value = viewModel._state.value.copy(
                isLoading = false,
                error = "Nu am putut încărca EPG: ${e.localizedMessage ?: e.javaClass.simpleName}"
            )
        }
    }
}
