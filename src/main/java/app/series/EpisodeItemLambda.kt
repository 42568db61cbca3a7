package app.series

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/** Accordion header; tapping expands/collapses this season's episode list. */
internal fun EpisodeItemLambda(
    season: Int,
    episodes: List<EpisodeData>,
    selectedSeason: MutableState<Int?>,
): @Composable LazyItemScope.() -> Unit = {
    val expanded = selectedSeason.value == season
    val onToggle = remember(selectedSeason, season) { ToggleSelectionAction(season, selectedSeason) }
    seasonAccordionHeader(season, episodes.size, expanded, onToggle)
}
