package app.series

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torratro.player.data.api.SeriesData
import com.torratro.player.ui.series.SeriesDetailViewModel

/** Series header item with the favorite toggle. */
internal fun FavoriteButtonItem(
    series: SeriesData,
    onAction: () -> Unit,
    viewModel: SeriesDetailViewModel,
    uiState: State<SeriesDetailState>,
): @Composable LazyItemScope.() -> Unit = {
    val isFollowing = uiState.value.isFavorite
    val onFollowToggle = viewModel::toggleFavorite
    phoneSeriesHeader(series, isFollowing, onAction, onFollowToggle)
}
