/*
 * Backs the series detail screen. load and toggleFavorite run loadSeries and the favorite toggle
 * in viewModelScope. The internal helpers supply the profile id and turn text duration and date
 * fields into numbers.
 */
package com.torratro.player.ui.series

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.series.SeriesDetailState
import app.series.loadSeries
import app.series.toggleFavorite as toggleSeriesFavorite
import com.torratro.player.data.LocalMediaStore
import com.torratro.player.data.LocalProfileStore
import com.torratro.player.data.XtreamCache
import com.torratro.player.data.XtreamRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SeriesDetailViewModel constructor(
    internal val xtream: XtreamRepository,
    internal val xtreamCache: XtreamCache,
    internal val localStore: LocalMediaStore,
    private val profileStore: LocalProfileStore
) : ViewModel() {
    internal val _state = MutableStateFlow(SeriesDetailState())
    val state: StateFlow<SeriesDetailState> = _state

    fun load(id: Int) {
        viewModelScope.launch { loadSeries(id) }
    }

    fun toggleFavorite() {
        // Nothing happens until a series has been loaded into the state.
        val series = _state.value.series ?: return
        viewModelScope.launch { toggleSeriesFavorite(series) }
    }

    /**
     * Falls back in order: the stored active id, then the first profile's id, then the literal
     * "default".
     */
    internal fun activeProfileId(): String =
        profileStore.getActiveProfileId() ?: profileStore.getProfiles().firstOrNull()?.id ?: "default"

    internal fun parseDurationToSec(s: String?): Int? {
        if (s.isNullOrBlank()) return null
        // Parts that are not numbers are dropped before counting. So "1:02:03" gives 3723 and
        // "01:30" gives 90, but "1:xx:30" becomes two parts and gives 90.
        val parts = s.split(':').mapNotNull { it.toIntOrNull() }
        return when (parts.size) {
            2 -> parts[0] * 60 + parts[1]
            3 -> parts[0] * 3600 + parts[1] * 60 + parts[2]
            else -> null
        }
    }

    internal fun parseYear(s: String?): Int? {
        if (s.isNullOrBlank()) return null
        // Reads the text before the first dash. "2011-05-03" gives 2011, while "1850" or "abc"
        // give null.
        return s.substringBefore('-').toIntOrNull()?.takeIf { it in 1900..2100 }
    }
}
