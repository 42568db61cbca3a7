/*
 * Fills the VOD detail state in stages: it first shows the cached movie while loading, then
 * enriches it with vod_info fields, rebuilds the playable URL from the reported container
 * extension, and finally publishes favorite and saved-progress data with loading turned off. A
 * cache miss ends early with an error state, so vod_info is only requested for movies already in
 * the loaded list.
 */
package app.ui.player

import com.torratro.player.data.api.VodData
import com.torratro.player.data.api.XtreamUrls
import com.torratro.player.ui.vod.VodDetailViewModel

suspend fun loadVodDetail(vodDetailViewModel: VodDetailViewModel, vodId: Int) {
        // pull base data from preloaded xt cache
        val cached = vodDetailViewModel.xtreamCache.vod(vodId)
        if (cached == null) {
            vodDetailViewModel._state.value = VodDetailState(
                isLoading = false,
                error = "Filmul nu a fost găsit în lista încărcată. Întoarce-te la listă și reîncearcă."
            )
            return
        }
        vodDetailViewModel._state.value = VodDetailState(vod = cached, isLoading = true)
        // enrich from vod_info; without info the cached data stays
        var vod: VodData = cached
        val info = vodDetailViewModel.xtream.vodInfo(vodId)
        // Each vod_info field overrides the cached one only when present; duration prefers
        // seconds, then the parsed duration string, then the cached value.
        info?.info?.let { i ->
            vod = vod.copy(
                description = i.plot ?: vod.description,
                year = vodDetailViewModel.parseYear(i.releaseDate) ?: vod.year,
                duration = i.durationSec ?: vodDetailViewModel.parseDurationToSec(i.durationStr) ?: vod.duration,
                backdropUrl = i.backdrops?.firstOrNull() ?: i.coverBig ?: vod.backdropUrl
            )
        }
        // use the container extension from the movie data for the playable url
        val ext = info?.movieData?.container?.takeIf { it.isNotBlank() }
        if (ext != null) {
            vodDetailViewModel.xtream.creds()?.let { c ->
                val playable = XtreamUrls.vod(c.server, c.user, c.pass, vodId, ext)
                // The cache is merged only when the rebuilt URL differs from the stored direct
                // path, so an unchanged URL causes no cache write.
                if (playable != vod.directPlayPath) {
                    vod = vod.copy(videoUrl = playable, directPlayPath = playable)
                    vodDetailViewModel.xtreamCache.mergeVods(listOf(vod))
                }
            }
        }
        val pid = vodDetailViewModel.activeProfileId()
        val fav = vodDetailViewModel.localStore.isFavorite("vod", vodId, pid)
        val prog = vodDetailViewModel.localStore.getProgressFor(vodId, pid)
        vodDetailViewModel._state.value = VodDetailState(vod = vod, isFavorite = fav, savedProgress = prog, savedDuration = vod.duration, isLoading = false)
    }
