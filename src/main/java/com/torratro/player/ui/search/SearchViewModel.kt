/*
 * Searches channels and VODs in XtreamCache synchronously as the query changes. It starts a
 * background reload only when the cache holds nothing at all. searchJob makes sure only the latest
 * reload is running.
 */
package com.torratro.player.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torratro.player.data.XtreamCache
import com.torratro.player.data.XtreamRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ui.search.loadSearch
import ui.search.SearchState

// Search - channels + VOD hybrid search + auto-reload pe cache miss.
class SearchViewModel constructor(
    internal val xtreamCache: XtreamCache,
    internal val xtreamRepository: XtreamRepository
) : ViewModel() {
    private var searchJob: Job? = null

    internal val _state = MutableStateFlow(SearchState())
    val state: StateFlow<SearchState> = _state

    fun clear() {
        searchJob?.cancel()
        _state.value = SearchState()
    }

    fun search(q: String) {
        // The query is stored before any other branch runs, so the field still shows blank input.
        _state.value = _state.value.copy(query = q)
        if (q.isBlank()) {
            searchJob?.cancel()
            _state.value = _state.value.copy(channels = emptyList(), vods = emptyList(), isLoading = false)
            return
        }
        val ch = xtreamCache.searchChannels(q)
        val vd = xtreamCache.searchVods(q)
        // A miss on a filled cache does not reload. For example, "news" with no matches while the
        // cache holds channels just shows empty lists. A reload happens only when both searches
        // and both full lists are empty.
        val needsReload = ch.isEmpty() && vd.isEmpty() && xtreamCache.allChannels().isEmpty() && xtreamCache.allVods().isEmpty()
        if (needsReload) {
            // Any earlier reload is cancelled, so a slower, older job cannot overwrite a newer
            // one.
            searchJob?.cancel()
            searchJob = viewModelScope.launch { loadSearch() }
        } else {
            _state.value = _state.value.copy(channels = ch, vods = vd, isLoading = false)
        }
    }
}
