/*
 * Fetches up to ten short-EPG listings for one channel through the view model's xtream client and
 * turns them into EpgEntry values carrying that channel's id and name. The list is paired with the
 * channel id so a caller running many fetches at once can file each result under its channel.
 * Listings with blank titles are dropped.
 */
package app.epg

import com.torratro.player.data.api.ChannelData
import com.torratro.player.data.api.EpgEntry
import com.torratro.player.ui.epg.EpgViewModel

internal class ChannelEpgFetcher(
    private val viewModel: EpgViewModel,
    private val channel: ChannelData
) {
    suspend fun fetch(): Pair<Int, List<EpgEntry>> {
        return try {
            val short = viewModel.xtream.shortEpg(channel.id, limit = 10)
            val entries = short?.listings.orEmpty().mapIndexedNotNull { idx, listing ->
                val title = listing.title()
                if (title.isBlank()) return@mapIndexedNotNull null
                val rawId = listing.id?.let { it.toIntOrNull() }
                EpgEntry(
                    // Falls back to the listing's position when the id is missing or not numeric.
                    id = rawId ?: idx,
                    channelId = channel.id,
                    channelName = channel.name,
                    title = title,
                    description = listing.description(),
                    startAt = listing.start.orEmpty(),
                    endAt = listing.end.orEmpty(),
                    category = "",
                    language = listing.lang
                )
            }
            channel.id to entries
        } catch (e: Exception) {
            channel.id to emptyList()
        }
    }
}
