/*
 * Flips the movie's favorite flag for the active profile in the local store and copies the
 * returned value into the current state.
 */
package app.ui.player

import com.torratro.player.data.api.VodData
import com.torratro.player.ui.vod.VodDetailViewModel

suspend fun toggleFavorite(vodDetailViewModel: VodDetailViewModel, vod: VodData) {
        val pid = vodDetailViewModel.activeProfileId()
        val nowFav = vodDetailViewModel.localStore.toggleFavorite("vod", vod.id, vod.title, vod.posterUrl, pid)
        vodDetailViewModel._state.value = vodDetailViewModel._state.value.copy(isFavorite = nowFav)
    }
