/*
 * Detail screen snapshot; the defaults describe an empty, loading screen with no favorite or
 * progress.
 */
package app.ui.player

import com.torratro.player.data.api.VodData

data class VodDetailState(val vod: VodData? = null, val isFavorite: Boolean = false, val savedProgress: Int = 0, val savedDuration: Int = 0, val isLoading: Boolean = true, val error: String? = null)
