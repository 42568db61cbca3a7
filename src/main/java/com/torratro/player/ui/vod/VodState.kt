/*
 * Immutable list-screen state holding VodData items, categories, the selected category, search
 * text, loading and error, and paging that starts at page 1 of 1.
 */
package com.torratro.player.ui.vod

import com.torratro.player.data.api.CategoryData
import com.torratro.player.data.api.VodData

data class VodState(
    val vods: List<VodData> = emptyList(),
    val categories: List<CategoryData> = emptyList(),
    val selectedCategoryId: Int? = null,
    val searchQuery: String = "",
    val isLoading: Boolean = true,
    val error: String? = null,
    val currentPage: Int = 1,
    val totalPages: Int = 1
)
