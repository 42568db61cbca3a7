package app.compose.wrappers

import com.torratro.player.data.api.ChannelData
import com.torratro.player.data.api.ContinueWatchingData
import com.torratro.player.data.api.SeriesData
import com.torratro.player.data.api.VodData
import com.torratro.player.ui.home.HomeViewModel
import timber.log.Timber

/**
 * Loads the home rails into the shared HomeUiState. With stored Xtream credentials the
 * channel/VOD/series rails come from Xtream, otherwise from the backend API; the
 * continue-watching rail always comes from the local store.
 */
class HomeFeedLoader(private val viewModel: HomeViewModel) {

    /** Marks the state as loading, fetches every rail and stores the result with loading cleared. */
    suspend fun load() {
        // Every result built here clears the loading flag and leaves the seventh field at its
        // default.
        fun patch(
            recentlyWatched: List<ContinueWatchingData>,
            liveStreams: List<ChannelData>,
            vodLibrary: List<VodData>,
            seriesLibrary: List<SeriesData>,
            liveIdSet: Set<Int>,
        ) = HomeUiState(recentlyWatched, liveStreams, vodLibrary, seriesLibrary, liveIdSet, false)

        val current = viewModel._state.value
        // Keep the previous rails while loading so the screen keeps its old content during a
        // refresh; the seventh field is reset to null.
        viewModel._state.value = HomeUiState(
            current.continueWatching,
            current.liveChannels,
            current.recentVods,
            current.recentSeries,
            current.liveChannelIds,
            true,
            null,
        )

        // Null credentials select backend mode.
        val creds = viewModel.xtream.creds()

        if (creds == null) {
            // Backend mode: continue watching first, then the REST rails
            val recentlyWatched = viewModel.localStore.getContinueWatching(10, viewModel.activeProfileId()).map {
                // id repeats contentId, so the key joins type and id to tell rows apart, e.g. type
                // "series" with id 7 gives "series-7".
                ContinueWatchingData(
                    id = it.contentId,
                    contentType = it.type,
                    contentId = it.contentId,
                    progressSeconds = it.progress,
                    durationSeconds = it.duration,
                    watchedAt = it.watchedAt.toString(),
                    title = it.title,
                    posterUrl = it.posterUrl ?: "",
                    key = "${it.type}-${it.contentId}",
                )
            }

            // Fetch live IDs once to know which channels have programs
            var liveIdSet = emptySet<Int>()
            try {
                viewModel.api.getLiveChannels().data?.liveChannelIds?.let { liveIdSet = it.toSet() }
            } catch (e: Exception) {
                // No live IDs: the live rail shows every channel
            }

            // Failed REST calls leave their rail empty
            val restChannels = try {
                viewModel.api.getChannels(1, 20).data ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }

            val vodLibrary = try {
                viewModel.api.getVods(1, 10).data ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }

            val seriesLibrary = try {
                viewModel.api.getSeries(1, 10).data ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }

            // With live IDs, only channels the backend reports as live are shown
            val finalLive = if (liveIdSet.isNotEmpty()) restChannels.filter { it.id in liveIdSet } else restChannels

            // An empty ID set, whether from an error or null data, keeps every fetched channel.
            viewModel._state.value = patch(
                recentlyWatched = recentlyWatched,
                liveStreams = finalLive,
                vodLibrary = vodLibrary,
                seriesLibrary = seriesLibrary,
                liveIdSet = liveIdSet,
            )
            return
        }

        // Xtream mode: each rail stays empty if its fetch fails
        var liveStreams = emptyList<ChannelData>()
        var vodLibrary = emptyList<VodData>()
        var seriesLibrary = emptyList<SeriesData>()

        try {
            // Streams that adaptLive cannot convert are dropped.
            val live = viewModel.xtream.liveStreams().mapNotNull { stream -> viewModel.xtreamCache.adaptLive(creds, stream) }
            // The whole converted list is cached before trimming, so the cache holds every channel
            // while the rail shows at most 30.
            viewModel.xtreamCache.putChannels(live)
            liveStreams = live.take(30)
        } catch (e: Exception) {
            Timber.w("Home live fetch failed")
        }
        try {
            val vods = viewModel.xtream.vodStreams().mapNotNull { stream -> viewModel.xtreamCache.adaptVod(creds, stream) }
            viewModel.xtreamCache.putVods(vods)
            vodLibrary = vods.take(20)
        } catch (e: Exception) {
            Timber.w("Home VOD fetch failed")
        }
        try {
            val series = viewModel.xtream.seriesList().mapNotNull { item ->
                val id = item.seriesId ?: return@mapNotNull null
                // The year is the first four characters of releaseDate, so "2019-05-01" gives
                // 2019; a missing or non-numeric date gives 0.
                SeriesData(
                    id,
                    item.name ?: "Series $id",
                    "series-$id",
                    item.plot ?: "",
                    item.cover ?: "",
                    item.backdrops?.firstOrNull() ?: "",
                    item.releaseDate?.take(4)?.toIntOrNull() ?: 0,
                    item.rating5?.toDouble() ?: 0.0,
                    0,
                    true,
                    null,
                    null,
                )
            }
            // Series are not cached, unlike channels and VODs; items without seriesId were dropped
            // above.
            seriesLibrary = series.take(20)
        } catch (e: Exception) {
            Timber.w("Home series fetch failed")
        }

        // In Xtream mode continue watching is read only after all network fetches finish.
        val recentlyWatched = viewModel.localStore.getContinueWatching(10, viewModel.activeProfileId()).map {
            ContinueWatchingData(
                id = it.contentId,
                contentType = it.type,
                contentId = it.contentId,
                progressSeconds = it.progress,
                durationSeconds = it.duration,
                watchedAt = it.watchedAt.toString(),
                title = it.title,
                posterUrl = it.posterUrl ?: "",
                key = "${it.type}-${it.contentId}",
            )
        }

        // Every Xtream channel counts as live
        viewModel._state.value = patch(
            recentlyWatched = recentlyWatched,
            liveStreams = liveStreams,
            vodLibrary = vodLibrary,
            seriesLibrary = seriesLibrary,
            liveIdSet = liveStreams.map { it.id }.toSet(),
        )
    }
}
