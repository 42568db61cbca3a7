package com.torratro.player.ui.vod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torratro.player.data.FavoriteEntry
import com.torratro.player.data.LocalMediaStore
import com.torratro.player.data.LocalProfileStore
import com.torratro.player.data.XtreamCache
import com.torratro.player.data.XtreamRepository
import com.torratro.player.data.api.VodData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.ui.player.VodDetailState

class VodDetailViewModel(
    private val xtream: XtreamRepository,
    private val xtreamCache: XtreamCache,
    private val localStore: LocalMediaStore,
    private val profileStore: LocalProfileStore,
) : ViewModel() {

    private val _state = MutableStateFlow(VodDetailState())
    val state: StateFlow<VodDetailState> = _state

    /**
     * load and toggleFavorite both key favorites by this id: active profile, else first profile,
     * else "default".
     */
    private fun activeProfileId(): String =
        profileStore.getActiveProfileId()
            ?: profileStore.getProfiles().firstOrNull()?.id
            ?: "default"

    /** Parsează `duration` din Xtream (ex: "1:45:30" / "105:30") la secunde. */
    private fun parseDurationToSec(raw: String?): Int? {
        if (raw.isNullOrBlank()) return null
        // Non-numeric segments are dropped, not rejected, so they change which case applies.
        val parts = raw.split(':').mapNotNull { it.toIntOrNull() }
        return when (parts.size) {
            // "1:45:30" gives 3600+2700+30 = 6330 s; "105:30" gives 6300+30 = 6330 s; a single
            // number gives null.
            3 -> parts[0] * 3600 + parts[1] * 60 + parts[2]
            2 -> parts[0] * 60 + parts[1]
            else -> null
        }
    }

    private fun parseYear(raw: String?): Int? =
        raw?.takeIf(String::isNotBlank)?.substringBefore('-')?.toIntOrNull()?.takeIf { it in 1900..2100 }

    fun load(id: Int) {
        viewModelScope.launch {
            _state.value = VodDetailState(loading = true)

            val detail  = xtream.vodInfo(id)

            val profileId  = activeProfileId()
            // Same key as toggleFavorite; position, duration and favorite are all read by it.
            val contentKey = "vod:$id"

            // Duration prefers the server value, then the stored one, then 0; detail may be null.
            _state.value = VodDetailState(
                vod        = detail,
                loading    = false,
                watchedSec = localStore.getWatchPosition(contentKey),
                durationSec = parseDurationToSec(detail?.info?.duration)
                    ?: localStore.getWatchDuration(contentKey)
                    ?: 0,
                isFavorite = localStore.isFavorite(profileId, contentKey),
            )
        }
    }

    fun toggleFavorite() {
        val vod: VodData = _state.value.vod ?: return
        viewModelScope.launch {
            val profileId  = activeProfileId()
            val contentKey = "vod:${vod.id}"
            localStore.toggleFavorite(
                FavoriteEntry(
                    profileId   = profileId,
                    contentKey  = contentKey,
                    contentType = "movie",
                    contentId   = vod.id.toString(),
                    title       = vod.title,
                )
            )
            // Re-read from the store rather than flipped locally, so the flag matches what was
            // saved.
            _state.value = _state.value.copy(isFavorite = localStore.isFavorite(profileId, contentKey))
        }
    }
}
