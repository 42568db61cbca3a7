/*
 * Renders one episode card in the drawer row. Only the card at currentIndex receives the shared
 * focus requester, so only it can take programmatic focus. A click reports this item's index.
 */
package app.player.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

@Composable
internal fun LazyItemScope.EpisodeItemContent(
    index: Int, episodes: List<EpisodeUi>, currentIndex: Int,
    currentItemRequester: FocusRequester, onEpisodeClick: (Int) -> Unit
) {
    val ep = episodes[index]
    val isSelected = index == currentIndex
    episodeDrawerCard(
        ep,
        isSelected,
        if (index == currentIndex) currentItemRequester else null
    ) { onEpisodeClick(index) }
}
