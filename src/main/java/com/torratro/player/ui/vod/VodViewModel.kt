package com.torratro.player.ui.vod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torratro.player.data.XtreamCache
import com.torratro.player.data.XtreamRepository
import com.torratro.player.data.api.TorratroApi
import com.torratro.player.data.api.VodData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.ui.player.VodUiState

class VodViewModel(
    private val api: TorratroApi,
    private val xtream: XtreamRepository,
    private val xtreamCache: XtreamCache,
) : ViewModel() {

    private val _state = MutableStateFlow(VodUiState(emptyList(), emptyList(), null, "", true, null, 1, 1))
    val state: StateFlow<VodUiState> = _state

    private var fullList: List<VodData> = emptyList()
    private var loadJob: Job? = null
    private var searchJob: Job? = null

    init { loadVods() }

    /**
     * Incarca catalogul complet; `page` nu e folosit, lista vine intreaga.
     */
    fun loadVods(page: Int = 1) {
        // Cancelling the previous load stops an older result from overwriting a newer one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _state.value = _state.value.copy(loading = true, error = null)
            val cat    = _state.value.category
            // Queries of two characters or fewer aren't sent to the server but still filter the
            // result locally.
            val query  = _state.value.searchQuery.takeIf { it.length > 2 }
            val result = xtream.vods(categoryId = cat, search = query)
            result
                .onSuccess { list ->
                    fullList = list
                    _state.value = _state.value.copy(
                        loading     = false,
                        vods        = applySearchFilter(list, _state.value.searchQuery),
                        currentPage = 1,
                        totalPages  = 1,
                    )
                }
                .onFailure {
                    _state.value = _state.value.copy(loading = false, error = "Nu s-a putut incarca VOD")
                }
        }
    }

    /** Fara efect: lista se incarca intreaga in [loadVods]. */
    fun loadMore() = Unit

    fun search(query: String) {
        _state.value = _state.value.copy(searchQuery = query)
        // Once a catalogue is held, search filters it locally at once, with no server call.
        if (fullList.isNotEmpty()) {
            _state.value = _state.value.copy(vods = applySearchFilter(fullList, query))
            return
        }
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Each keystroke cancels and restarts the 400 ms wait, and the query is read after it
            // so the latest text is used.
            delay(400)
            val currentQuery = _state.value.searchQuery
            _state.value = _state.value.copy(loading = true)
            val filter = xtream.vods(search = currentQuery)
                .getOrElse {
                    _state.value = _state.value.copy(loading = false, error = "Cautare VOD esuata")
                    return@launch
                }
            // The search result becomes the local catalogue, so later searches filter within it.
            fullList = filter
            _state.value = _state.value.copy(loading = false, vods = filter, searchQuery = currentQuery)
        }
    }

    fun selectCategory(categoryId: Int?) {
        _state.value = _state.value.copy(category = categoryId)
        // A null category, or one chosen before any list is held, reloads from the server instead
        // of filtering.
        if (fullList.isNotEmpty() && categoryId != null) {
            val byCat = fullList.filter { it.category?.id == categoryId }
            _state.value = _state.value.copy(vods = applySearchFilter(byCat, _state.value.searchQuery))
            return
        }
        loadVods(page = 1)
    }

    /** Filtru client pe catalogul full (post-`selectCategory` posibil). */
    private fun applySearchFilter(list: List<VodData>, query: String): List<VodData> =
        if (query.isBlank()) list else list.filter { it.title.lowercase().contains(query.lowercase().trim()) }

    companion object {
        private const val TAG = "VodViewModel"
    }
}
