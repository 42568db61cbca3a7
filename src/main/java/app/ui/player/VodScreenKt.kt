/*
 * Maps the VOD view model's movies into posters and hands them, with the categories and a
 * per-poster category lookup, to the sidebar grid browser.
 */
package app.ui.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import app.series.PosterCategoryLookup
import app.ui.browse.sidebarGridBrowse
import com.torratro.player.ui.vod.VodViewModel

/** VOD library screen. */
@Composable
fun VodScreen(onVodClick: (Poster) -> Unit, model: VodViewModel = viewModel()) {
    val state by model.state.collectAsState()
    // The id-to-category map is rebuilt only when the vods list changes, and the lookup only when
    // that map changes; a movie without a category maps to null.
    val catMap = remember(state.vods) { state.vods.associate { it.id to it.category?.id } }
    val lookup = remember(catMap) { PosterCategoryLookup(catMap) }
    val posterItems = run {
        state.vods.map {
            // A year of zero or below gives an empty subtitle, while 2019 becomes "2019".
            Poster(it.id, it.title, if (it.year > 0) it.year.toString() else "", it.posterUrl, it.rating)
        }
    }
    sidebarGridBrowse(state.isLoading, state.error, posterItems, state.categories, lookup,
        onPoster = onVodClick, emptyMessage = "Nu există filme disponibile.")
}

private val Background = Color(0xFF050B14)
private val Surface = Color(0xFF152033)
private val Accent = Color(0xFF3B82F6)
private val TextPrimary = Color.White
private val TextMuted = Color(0xFF6B7C93)
private val Gold = Color(0xFFFFD700)
