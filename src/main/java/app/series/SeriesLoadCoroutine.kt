/*
 * Loads one series for the view model and publishes the outcome through _state: first a loading
 * state, then either an error or the full result. Credentials and series info come from xtream.
 * Episodes are flattened from the per-season map, or from the seasons list when that map yields
 * none, then turned into VodData with stream URLs, merged into xtreamCache and combined with the
 * favorite flag from localStore.
 */
package app.series

import com.torratro.player.data.api.SeriesData
import com.torratro.player.data.api.VodData
import com.torratro.player.data.api.XtreamEpisode
import com.torratro.player.data.api.XtreamUrls
import com.torratro.player.ui.series.SeriesDetailViewModel

suspend fun SeriesDetailViewModel.loadSeries(
    seriesId: Int
) {
    // Replacing the whole state clears any earlier series and episodes while the load runs.
    _state.value = SeriesDetailState(isLoading = true)

    val creds = xtream.creds()
    // Without credentials the function returns before any series request is made.
    if (creds == null) { _state.value = SeriesDetailState(isLoading = false, error = "Abonament inactiv"); return }

    val seriesInfo = xtream.seriesInfo(seriesId)
    if (seriesInfo == null) {
        _state.value = SeriesDetailState(
            isLoading = false,
            error = "Nu am putut încărca detaliile serialului. Reîncearcă."
        )
        return
    }

    val info = seriesInfo.info
    // Missing info falls back to a placeholder title, empty strings, year 0 and rating 0.0.
    // totalSeasons prefers the size of the seasons list, then the number of episode map keys, then
    // 0. episodeCount is null when there is no episode map.
    val seriesData = SeriesData(
        id = seriesId,
        title = info?.name ?: "Serial $seriesId",
        slug = "series-$seriesId",
        description = info?.plot ?: "",
        posterUrl = info?.cover ?: "",
        backdropUrl = info?.backdrops?.firstOrNull() ?: "",
        year = parseYear(info?.releaseDate) ?: 0,
        rating = info?.rating?.toDoubleOrNull() ?: 0.0,
        totalSeasons = seriesInfo.seasons?.size ?: (seriesInfo.episodes?.size ?: 0),
        isActive = true,
        episodeCount = seriesInfo.episodes?.values?.sumOf { it.size }
    )

    // Flatten episoade (Xtream: seasons + episodes map)
    val rawEpisodes = mutableListOf<Pair<Int, XtreamEpisode>>() // Pair(seasonNum, episode)

    // 1) Episoadele din map-ul episodes, cheia fiind numărul sezonului
    seriesInfo.episodes?.forEach { (seasonKey, seasonEpisodes) ->
        val seasonNum = seasonKey.toIntOrNull() ?: 0
        // A season key that is not numeric files its episodes under season 0.
        seasonEpisodes.forEach { ep -> rawEpisodes.add(seasonNum to ep) }
    }

    // 2) Dacă nu avem episoade, încercăm din seasons
    if (rawEpisodes.isEmpty()) {
        seriesInfo.seasons?.forEach { season ->
            val sn = season.seasonNumber ?: 0
            season.episodes?.forEach { ep -> rawEpisodes.add(sn to ep) }
        }
    }

    // numerotare pe sezon (nu pe index global)
    val perSeasonEpisodeIndex = mutableMapOf<Int, Int>()

    // An episode whose id is null or non-numeric is dropped before it can take a per-season
    // number.
    val allEpisodes = rawEpisodes.mapNotNull { (seasonNum, ep) ->
        val epIdLong = (ep.id ?: return@mapNotNull null).toLongOrNull() ?: return@mapNotNull null
        // id-urile care nu încap în Int devin negative și nenule
        val epId = if (epIdLong >= Int.MIN_VALUE && epIdLong <= Int.MAX_VALUE) {
            epIdLong.toInt()
        } else {
            // For example, 3000000000 exceeds Int.MAX_VALUE and its low 31 bits give 852516352, so
            // epId becomes -852516352. 2147483648 has low bits 0 and becomes -1. The stream URL
            // still uses the full long id.
            val low = (epIdLong and 0x7fffffffL).toInt()
            -(if (low == 0) 1 else low)
        }

        // Kept episodes are counted per season in list order. So when the provider gives no num,
        // the third kept episode of season 2 gets 3.
        val nextIndex = (perSeasonEpisodeIndex[seasonNum] ?: 0) + 1
        perSeasonEpisodeIndex[seasonNum] = nextIndex

        // dacă providerul are numărul episodului, îl preferăm
        val episodeNumber = ep.num ?: nextIndex

        // A null or blank container falls back to mkv.
        val container = ep.container?.ifBlank { null } ?: "mkv"
        val streamUrl = XtreamUrls.episode(
            creds.server,
            creds.user,
            creds.pass,
            epIdLong,
            container
        )

        VodData(
            id = epId,
            title = ep.title?.ifBlank { null } ?: "Episodul $episodeNumber",
            description = ep.info?.plot ?: "",
            posterUrl = ep.info?.image ?: "",
            backdropUrl = "",
            videoUrl = streamUrl,
            duration = parseDurationToSec(ep.info?.duration) ?: 0,
            rating = ep.info?.rating?.toDoubleOrNull() ?: 0.0,
            seriesId = seriesId,
            seasonNumber = seasonNum,
            episodeNumber = episodeNumber,
            directPlayPath = streamUrl
        )
    }

    // The cache receives the episodes before the screen state is published.
    xtreamCache.mergeVods(allEpisodes)

    val isFavorite = localStore.isFavorite("series", seriesId, activeProfileId())

    // Episodes keep their flattened order, and the favorite flag was looked up for the active
    // profile.
    _state.value = SeriesDetailState(
        series = seriesData,
        episodes = allEpisodes,
        isFavorite = isFavorite,
        isLoading = false
    )
}
