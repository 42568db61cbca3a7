package app.series

import com.torratro.player.data.api.SeriesData
import com.torratro.player.ui.series.SeriesDetailViewModel

private suspend fun SeriesDetailViewModel.toggleFavorite(series: SeriesData) {
    val isFav = localStore.toggleFavorite(
        type = "series",
        id = series.id,
        name = series.title,
        posterUrl = series.posterUrl,
        profileId = activeProfileId(),
    )
    // The store returns the new favorite state, so the UI mirrors what was saved.
    _state.value = _state.value.copy(isFavorite = isFav)
}
