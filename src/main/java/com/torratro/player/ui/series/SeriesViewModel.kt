/*
 * Backs the series catalog with a search query and a category filter. Loading runs through
 * loadSeriesFn in loadJob, and each new load cancels the previous one. Searching filters fullList
 * in memory when it has entries; otherwise it starts delayedLoadFn in searchJob.
 */
package com.torratro.player.ui.series

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.series.delayedLoadFn
import app.series.loadSeriesFn
import app.series.SeriesState
import com.torratro.player.data.XtreamCache
import com.torratro.player.data.XtreamRepository
import com.torratro.player.data.api.TorratroApi
import com.torratro.player.data.api.SeriesData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// UI Series - catalog cu cautare si filtrare pe categorie.
class SeriesViewModel constructor(
    private val api: TorratroApi,
    internal val xtream: XtreamRepository,
    internal val xtreamCache: XtreamCache
) : ViewModel() {
    private var loadJob: Job? = null
    private var searchJob: Job? = null
    internal var fullList: List<SeriesData> = emptyList()

    /**
     * isLoading starts as true because init starts a load right away.
     */
    internal val _state = MutableStateFlow(
        SeriesState(
            series = emptyList(),
            categories = emptyList(),
            selectedCategoryId = null,
            searchQuery = "",
            isLoading = true,
            error = null,
            currentPage = 1,
            totalPages = 1
        )
    )
    val state: StateFlow<SeriesState> = _state

    init {
        loadSeries()
    }

    fun loadMore() {
        // Paginarea nu este implementata.
    }

    fun search(query: String) {
        _state.value = _state.value.copy(searchQuery = query)
        // Filtering is local and uses only the title. The selected category is not applied here.
        if (fullList.isNotEmpty()) {
            _state.value = _state.value.copy(series = applySearch(fullList, query))
        } else {
            // A new search with no list yet cancels the pending delayed load, so only the latest
            // query triggers one.
            searchJob?.cancel()
            searchJob = viewModelScope.launch {
                delayedLoadFn()
            }
        }
    }

    internal fun applySearch(list: List<SeriesData>, query: String): List<SeriesData> {
        // A blank query returns the whole list. Otherwise " Lost " is trimmed and lowercased to
        // "lost", which matches a title like "Lost Girl".
        if (query.isBlank()) return list
        val q = query.lowercase().trim()
        return list.filter { it.title.lowercase().contains(q) }
    }

    fun selectCategory(categoryId: Int?) {
        // The category is set before the load starts, so the new load sees the new category.
        _state.value = _state.value.copy(selectedCategoryId = categoryId)
        loadSeries(1)
    }

    fun loadSeries(page: Int = 1) {
        // Cancelling first means that a quick change of category leaves only the newest load
        // running.
        loadJob?.cancel()

        loadJob = viewModelScope.launch {
            loadSeriesFn()
        }
    }

    companion object {
        private const val TAG = "SeriesViewModel"
    }
}
