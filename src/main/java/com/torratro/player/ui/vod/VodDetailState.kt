/*
 * Immutable screen state for one VodData item; defaults start loading, unfavorited, with zero
 * saved progress.
 */
package com.torratro.player.ui.vod

import com.torratro.player.data.api.VodData

data class VodDetailState(
    val vod: VodData? = null,
    val isFavorite: Boolean = false,
    val savedProgress: Int = 0,
    val savedDuration: Int = 0,
    val isLoading: Boolean = true,
    val error: String? = null
)
