/*
 * Connects the series list to its view model, under the JVM class name FractionSizer. SeriesRoute
 * picks the view model; SeriesScreen reads its state and feeds the shared rail-and-grid layout,
 * whose category, search and click events go straight back to the view model or the caller.
 */
@file:JvmName("FractionSizer")

package app.sizing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.torratro.player.ui.series.SeriesViewModel
import com.torratro.player.ui.vod.MediaRailGridLayout
import com.torratro.player.ui.vod.Poster

/** Graph entry of series: the series list, with Hilt's view model unless one is handed in. */
@Composable
fun SeriesRoute(onSeriesClick: (Int) -> Unit, viewModel: SeriesViewModel?) {
    SeriesScreen(onSeriesClick, viewModel ?: hiltViewModel())
}

/** Series by category, in the category rail and poster grid that the movie list uses. */
@Composable
fun SeriesScreen(onSeriesClick: (Int) -> Unit, viewModel: SeriesViewModel) {
    val state by viewModel.state.collectAsState()
    // Each series becomes a poster whose subtitle is its year, or "Series" when the year is 0 or
    // below; for example, year 2019 gives "2019".
    MediaRailGridLayout(
        title = "SERIES",
        itemCount = state.series.size,
        isLoading = state.isLoading,
        error = state.error,
        categories = state.categories,
        selectedCategoryId = state.selectedCategoryId,
        onSelectCategory = viewModel::selectCategory,
        posters = state.series.map { s -> Poster(s.id, s.title, if (s.year > 0) "${s.year}" else "Series", s.posterUrl) },
        emptyLabel = "No series in this category.",
        searchQuery = state.searchQuery,
        onSearch = viewModel::search,
        onClickItem = onSeriesClick,
    )
}
