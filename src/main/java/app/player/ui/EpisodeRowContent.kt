/*
 * Builds the drawer row's content as a LazyListScope lambda with one item per episode, each drawn
 * by EpisodeItemContent. Items are keyed by episode id, so ids must be unique because Compose
 * rejects duplicate keys.
 */
package app.player.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusRequester

internal fun EpisodeRowContent(
    episodes: List<EpisodeUi>, currentIndex: Int, currentItemRequester: FocusRequester,
    onEpisodeClick: (Int) -> Unit
): LazyListScope.() -> Unit = {
    items(
        count = episodes.size, key = { index -> episodes[index].id }
    ) { index ->
        EpisodeItemContent(index, episodes, currentIndex, currentItemRequester, onEpisodeClick)
    }
}
