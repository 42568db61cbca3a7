/*
 * Series detail screen state, whose defaults mean loading with nothing loaded and no error.
 */
package app.series

import com.torratro.player.data.api.SeriesData
import com.torratro.player.data.api.VodData

data class SeriesDetailState(
    val series: SeriesData? = null,
    val episodes: List<VodData> = emptyList(),
    val isFavorite: Boolean = false,
    val isLoading: Boolean = true,
    val error: String? = null
)
