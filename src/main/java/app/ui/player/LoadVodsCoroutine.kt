/*
 * Loads movie categories and the streams for the selected category, attaches a parsed category to
 * each movie, filters the list by preferences, caches it and publishes it into the view model's
 * state. Loading is flagged first. Missing credentials or any exception clears the flag and sets
 * an error message instead.
 */
package app.ui.player

import com.torratro.player.data.PrefsFilter
import com.torratro.player.data.api.CategoryData
import com.torratro.player.ui.vod.VodViewModel
import timber.log.Timber

class LoadVodsCoroutine(private val viewModel: VodViewModel) {
    suspend operator fun invoke() {
        // Clearing the error here removes an old failure message while the new load runs.
        viewModel._state.value = viewModel._state.value.copy(isLoading = true, error = null)
        val creds = viewModel.xtream.creds()
        if (creds == null) {
            viewModel._state.value = viewModel._state.value.copy(isLoading = false, error = "No playlist configured. Visit setup.example/configure to set up your provider.")
            return
        }
        try {
            val cats = viewModel.xtream.vodCategories().map { viewModel.xtreamCache.adaptCategory(it, "vod") }
            // Keyed by category id for the lookup below. A duplicate id keeps the later value at
            // the first entry's position.
            val catMap = LinkedHashMap<Int, CategoryData>()
            for (c in cats) catMap[c.id] = c

            val catId = viewModel._state.value.selectedCategoryId?.toString()
            val streams = viewModel.xtream.vodStreams(catId)
            // Streams that adaptVod turns into null are dropped.
            val full = streams.mapNotNull { s ->
                viewModel.xtreamCache.adaptVod(creds, s)?.let { vod ->
                    // Only attach a category when the stream's category id parses as a number.
                    val parsedCategoryId = s.categoryId?.toIntOrNull()
                    if (parsedCategoryId != null) vod.copy(category = catMap[parsedCategoryId]) else vod
                }
            }
            val filtered = PrefsFilter.filterVod(full, PrefsFilter.isAdultMap(streams), viewModel.xtreamCache.preferences)
            viewModel.fullList = filtered
            viewModel.xtreamCache.putVods(filtered)

            // The search filter narrows only the visible list, while fullList keeps the unsearched
            // filtered set. Paging is fixed at one page.
            viewModel._state.value = viewModel._state.value.copy(
                vods = viewModel.applySearchFilter(filtered, viewModel._state.value.searchQuery),
                categories = cats,
                isLoading = false,
                currentPage = 1,
                totalPages = 1,
            )
            Timber.tag("VodViewModel").d("VOD loaded — %d categories, %d vods", cats.size, filtered.size)
        } catch (e: Exception) {
            Timber.tag("VodViewModel").w("VOD load failed")
            viewModel._state.value = viewModel._state.value.copy(
                isLoading = false,
                error = "Could not load movies from ${creds.server}. — ${e.localizedMessage}",
            )
        }
    }
}
