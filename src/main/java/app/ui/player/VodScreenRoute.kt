/*
 * Forwards the click callback to the vod package's screen, and resolves a Hilt view model from the
 * current owner only when the caller passes null.
 */
@file:JvmName("VodScreenKt")

package app.ui.player

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.torratro.player.ui.vod.VodViewModel

/** Graph entry of vod: the movie list of com.torratro.player.ui.vod, with Hilt's view model unless one is handed in. */
@Composable
fun VodScreen(onVodClick: (Int) -> Unit, viewModel: VodViewModel?) {
    com.torratro.player.ui.vod.VodScreen(onVodClick, viewModel ?: hiltViewModel())
}
