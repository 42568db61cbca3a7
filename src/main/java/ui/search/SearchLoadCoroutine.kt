/*
 * A suspend loader for the view model: it waits, sets isLoading, fills empty caches when
 * credentials exist, then stores both result lists and clears the flag.
 */
package ui.search

import com.torratro.player.ui.search.SearchViewModel
import kotlinx.coroutines.delay

// Fills the cache on first use, then searches it for the current query.
suspend fun SearchViewModel.loadSearch() {
    // If the coroutine is cancelled during this wait, the state is left untouched.
    delay(300)
    _state.value = _state.value.copy(isLoading = true)
    // Any exception only clears isLoading, so earlier results stay in the state.
    try {
        val creds = xtreamRepository.creds()
        if (creds != null) {
            // Each list is fetched only while its cache is empty, so later calls reuse it; items
            // the adapter maps to null are dropped.
            if (xtreamCache.allChannels().isEmpty()) {
                val streams = xtreamRepository.liveStreams()
                xtreamCache.putChannels(streams.mapNotNull { xtreamCache.adaptLive(creds, it) })
            }
            if (xtreamCache.allVods().isEmpty()) {
                val streams = xtreamRepository.vodStreams()
                xtreamCache.putVods(streams.mapNotNull { xtreamCache.adaptVod(creds, it) })
            }
        }
        val query = _state.value.query
        _state.value = _state.value.copy(
            channels = xtreamCache.searchChannels(query), vods = xtreamCache.searchVods(query), isLoading = false,
        )
    } catch (e: Exception) { _state.value = _state.value.copy(isLoading = false) }
}
