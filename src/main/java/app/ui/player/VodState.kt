/*
 * Immutable snapshot of the movie screen, which the loaders replace through copy at each step.
 */
package app.ui.player

import com.torratro.player.data.api.CategoryData
import com.torratro.player.data.api.VodData

data class VodState(
    val vods: List<VodData>,
    val categories: List<CategoryData>,
    val selectedCategoryId: Int?,
    val searchQuery: String,
    val isLoading: Boolean,
    val error: String?,
    val currentPage: Int,
    val totalPages: Int,
)
