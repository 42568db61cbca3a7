/*
 * Holds the detail state for one VOD item. load and toggleFavorite launch coroutines in
 * viewModelScope that receive the view model itself and work through its internal repository,
 * cache, local store and state. The helpers below are plain computations that the launched code
 * can call.
 */
package com.torratro.player.ui.vod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torratro.player.data.LocalMediaStore
import com.torratro.player.data.LocalProfileStore
import com.torratro.player.data.XtreamCache
import com.torratro.player.data.XtreamRepository
import com.torratro.player.data.api.VodData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.ui.player.VodDetailState
import app.ui.player.loadVodDetail

class VodDetailViewModel(
    internal val xtream: XtreamRepository,
    internal val xtreamCache: XtreamCache,
    internal val localStore: LocalMediaStore,
    private val profileStore: LocalProfileStore,
) : ViewModel() {

    internal val _state = MutableStateFlow(VodDetailState())
    val state: StateFlow<VodDetailState> = _state

    /**
     * The fallback order is the active profile, then the first stored profile, then the literal
     * "default".
     */
    internal fun activeProfileId(): String =
        profileStore.getActiveProfileId()
            ?: profileStore.getProfiles().firstOrNull()?.id
            ?: "default"

    /** Parsează `duration` din Xtream (ex: "1:45:30" / "105:30") la secunde. */
    internal fun parseDurationToSec(raw: String?): Int? {
        if (raw.isNullOrBlank()) return null
        // Non-numeric segments are dropped rather than rejected, so the number of parts that
        // remain picks the case.
        val parts = raw.split(':').mapNotNull { it.toIntOrNull() }
        return when (parts.size) {
            // "1:45:30" gives 3600 + 2700 + 30 = 6330, and "105:30" gives 6300 + 30 = 6330.
            3 -> parts[0] * 3600 + parts[1] * 60 + parts[2]
            2 -> parts[0] * 60 + parts[1]
            else -> null
        }
    }

    /**
     * "2014-05-12" gives 2014; a blank or non-numeric value, or a year outside 1900..2100, gives
     * null.
     */
    internal fun parseYear(raw: String?): Int? =
        raw?.takeIf(String::isNotBlank)?.substringBefore('-')?.toIntOrNull()?.takeIf { it in 1900..2100 }

    fun load(id: Int) {
        viewModelScope.launch { loadVodDetail(this@VodDetailViewModel, id) }
    }

    fun toggleFavorite() {
        // Before a vod has loaded there is nothing to toggle. The current vod is captured before
        // launching.
        val vod: VodData = _state.value.vod ?: return
        viewModelScope.launch { app.ui.player.toggleFavorite(this@VodDetailViewModel, vod) }
    }
}
