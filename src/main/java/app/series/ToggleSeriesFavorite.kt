/*
 * Flips the series' favorite mark for the active profile in the local store and copies the
 * returned flag into the detail state's isFavorite.
 */
package app.series

import com.torratro.player.data.api.SeriesData
import com.torratro.player.ui.series.SeriesDetailViewModel

internal suspend fun SeriesDetailViewModel.toggleFavorite(series: SeriesData) {
    val isFav = localStore.toggleFavorite(
        type = "series",
        contentId = series.id,
        title = series.title,
        poster = series.posterUrl,
        id = activeProfileId(),
    )
    _state.value = _state.value.copy(isFavorite = isFav)
}
