/*
 * Lists the VOD catalogue with filtering by category and by text. loadVods launches the loading
 * coroutine with the view model itself and replaces any earlier load. fullList holds the catalogue
 * once it is loaded, and search and selectCategory then filter it in memory and write the result
 * to state. While fullList is empty, both fall back to launching coroutines instead.
 */
package com.torratro.player.ui.vod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torratro.player.data.XtreamCache
import com.torratro.player.data.XtreamRepository
import com.torratro.player.data.api.TorratroApi
import com.torratro.player.data.api.VodData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.ui.player.DelayedLoadCoroutine
import app.ui.player.LoadVodsCoroutine
import app.ui.player.VodState as VodUiState

class VodViewModel(
    private val api: TorratroApi,
    internal val xtream: XtreamRepository,
    internal val xtreamCache: XtreamCache,
) : ViewModel() {

    internal val _state = MutableStateFlow(VodUiState(emptyList(), emptyList(), null, "", true, null, 1, 1))
    val state: StateFlow<VodUiState> = _state

    /**
     * Starts empty and is filled by the loading code. Whether it is empty decides between local
     * filtering and relaunching a load.
     */
    internal var fullList: List<VodData> = emptyList()
    private var loadJob: Job? = null
    private var searchJob: Job? = null

    init { loadVods() }

    /**
     * Incarca catalogul complet; `page` nu e folosit, lista vine intreaga.
     */
    fun loadVods(page: Int = 1) {
        // Cancelling the previous job means only the most recent load keeps running.
        loadJob?.cancel()
        loadJob = viewModelScope.launch { LoadVodsCoroutine(this@VodViewModel)() }
    }

    /** Fara efect: lista se incarca intreaga in [loadVods]. */
    fun loadMore() = Unit

    fun search(query: String) {
        _state.value = _state.value.copy(searchQuery = query)
        // Once a catalogue is held, search filters the selected category's part of it locally at
        // once, with no server call.
        if (fullList.isNotEmpty()) {
            val categoryId = _state.value.selectedCategoryId
            // A null category means every category is kept before the text filter runs.
            _state.value = _state.value.copy(vods = applySearchFilter(fullList.filter { categoryId == null || it.category?.id == categoryId }, query))
            return
        }
        // Any earlier pending search job is cancelled, so only the job for the latest query runs.
        searchJob?.cancel()
        searchJob = viewModelScope.launch { DelayedLoadCoroutine(this@VodViewModel)() }
    }

    fun selectCategory(categoryId: Int?) {
        _state.value = _state.value.copy(selectedCategoryId = categoryId)
        // Choosing null (all categories) never filters locally. It always reloads through
        // loadVods, even when a catalogue is held.
        if (fullList.isNotEmpty() && categoryId != null) {
            val byCat = fullList.filter { it.category?.id == categoryId }
            _state.value = _state.value.copy(vods = applySearchFilter(byCat, _state.value.searchQuery))
            return
        }
        loadVods(page = 1)
    }

    /** Filtru client pe catalogul full (post-`selectCategory` posibil). */
    internal fun applySearchFilter(list: List<VodData>, query: String): List<VodData> =
        if (query.isBlank()) list else list.filter { it.title.lowercase().contains(query.lowercase().trim()) }

    companion object {
        private const val TAG = "VodViewModel"
    }
}
