/*
 * Draws the episode drawer overlay: a full-screen gradient that closes the drawer on tap, with a
 * heading and a horizontal row of episode cards at the bottom. When showEpisodes changes, a
 * launched effect scrolls the row to currentIndex and requests focus on that card. It does this
 * through a FocusRequester shared with the row items. The row content lambda is remembered per
 * episodes, currentIndex and click handler, so it is rebuilt only when one of those changes.
 */
package app.player.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun AnimatedVisibilityScope.EpisodesDrawerContent(
    episodes: List<EpisodeUi>, currentIndex: Int, showEpisodes: Boolean,
    onEpisodeClick: (Int) -> Unit, onClose: () -> Unit
) {
    // Fundal full-screen cu gradient spre jos; un tap pe fundal inchide drawerul.
    Box(
        modifier = Modifier.fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = .85f))))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClose),
        contentAlignment = Alignment.BottomStart
    ) { Column(
        // Clickul gol opreste tap-urile pe continut sa ajunga la fundal.
        modifier = Modifier.fillMaxWidth().clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}.padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // getOrNull keeps an out-of-range or negative currentIndex from throwing, and the heading
        // then drops the season: index 5 in a three-episode list shows just "Episoade".
        val seasonNumber = episodes.getOrNull(currentIndex)?.season
        Text(if (seasonNumber != null) "Episoade · Sezon $seasonNumber" else "Episoade", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        val rowState = rememberLazyListState()
        // Remembered so the same requester survives recomposition; the effect requests focus
        // through it, and only the card at currentIndex attaches it.
        val currentItemRequester = remember { FocusRequester() }
        // La deschidere, deruleaza la episodul curent si cere focusul pe el.
        LaunchedEffect(showEpisodes) {
            // The effect restarts only when showEpisodes changes, not when currentIndex changes. A
            // key change cancels any pending retry loop, and the helper returns at once when the
            // drawer is hidden.
            RequestFocusSuspend(show = showEpisodes, currentIndex = currentIndex, rowState = rowState, currentItemRequester = currentItemRequester)()
        }
        LazyRow(
            state = rowState,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            content = remember(episodes, currentIndex, onEpisodeClick) {
                EpisodeRowContent(episodes, currentIndex, currentItemRequester, onEpisodeClick)
            }
        )
    } }
}
