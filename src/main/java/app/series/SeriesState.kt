/*
 * Immutable snapshot of the series screen; loaders publish changes by copying it with only the
 * affected fields altered.
 */
package app.series

import com.torratro.player.data.api.CategoryData
import com.torratro.player.data.api.SeriesData

data class SeriesState(
    val series: List<SeriesData>,
    val categories: List<CategoryData>,
    val selectedCategoryId: Int?,
    val searchQuery: String,
    val isLoading: Boolean,
    val error: String?,
    val currentPage: Int,
    val totalPages: Int,
)
