/*
 * Loads the series catalog into the view model's state. It marks loading and stops with an error
 * when no credentials exist. Otherwise it fetches categories and series, converts each entry to
 * SeriesData with its category attached, filters by stored preferences and publishes the
 * search-filtered list. fullList keeps the unsearched list for later searches.
 */
package app.series

import com.torratro.player.data.PrefsFilter
import com.torratro.player.data.api.SeriesData
import com.torratro.player.ui.series.SeriesViewModel
import timber.log.Timber

internal suspend fun SeriesViewModel.loadSeriesFn() {
    // Clearing error first keeps an old message from showing during the new load.
    _state.value = _state.value.copy(isLoading = true, error = null)
    val creds = xtream.creds()
    if (creds == null) {
        _state.value = _state.value.copy(
            isLoading = false,
            error = "No playlist configured. Visit portal.example/configure to set up your provider.",
        )
        return
    }
    try {
        val cats = xtream.seriesCategories().map { xtreamCache.adaptCategory(it, "series") }
        val catById = cats.associateBy { it.id }
        val catId = _state.value.selectedCategoryId?.toString()
        val raw = xtream.seriesList(catId)
        // Entries without a series id are skipped.
        val list = raw.mapNotNull { s ->
            val id = s.seriesId ?: return@mapNotNull null
            // The year is the first four characters of releaseDate, so "2019-05-01" gives 2019; a
            // missing or non-numeric date gives 0.
            SeriesData(
                id,
                s.name ?: "Series $id",
                "series-${id}",
                s.plot ?: "",
                s.cover ?: "",
                s.backdrops?.firstOrNull() ?: "",
                s.releaseDate?.take(4)?.toIntOrNull() ?: 0,
                s.rating5 ?: 0.0,
                0,
                true,
                null,
                s.categoryId?.toIntOrNull()?.let { catById[it] },
            )
        }
        val filtered = PrefsFilter.filterSeries(list, xtreamCache.preferences)
        fullList = filtered
        // The whole result is shown as one page.
        _state.value = _state.value.copy(series = applySearch(filtered, _state.value.searchQuery), categories = cats, isLoading = false, currentPage = 1, totalPages = 1)
        Timber.tag("SeriesViewModel").d("loaded %d categories, %d series", cats.size, filtered.size)
    } catch (e: Exception) {
        Timber.tag("SeriesViewModel").w(e)
        _state.value = _state.value.copy(
            isLoading = false,
            error = "Could not load series from ${creds.server}. — ${e.localizedMessage}",
        )
    }
}
