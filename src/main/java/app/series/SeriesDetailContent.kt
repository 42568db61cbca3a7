package app.series

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import com.torratro.player.data.api.SeriesData
import com.torratro.player.ui.series.SeriesDetailViewModel
import app.selection.SeriesSelectionState
import java.util.TreeMap

/**
 * Wide layout list content: the header and the seasons above the episode list on the
 * same screen. The seasons form an inline accordion: the selected season's episodes
 * are listed right beneath that season's row.
 */
internal class SeriesDetailContent(
    private val episodesBySeason: TreeMap<Int, List<EpisodeData>>,
    private val series: SeriesData,
    private val palette: SeriesSelectionState,
    private val onAction: () -> Unit,
    private val viewModel: SeriesDetailViewModel,
    private val uiState: State<SeriesDetailState>,
    private val selectedSeason: MutableState<Int?>,
    private val initialFocus: Int,
    private val focusRequester: FocusRequester,
    private val onFocused: (EpisodeData) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(key = "wide_header", content = ItemLambda(series, palette, onAction, viewModel, uiState, 0))
        scope.item(key = "seasons_label", content = SeasonsHeaderLambda)

        // With no seasons the loop below adds nothing, so the list is header, label, this
        // placeholder and the spacer.
        if (episodesBySeason.isEmpty()) {
            scope.item(key = "empty_eps", content = SeriesDetailLambda.wideEmptyEpisodesItem)
        }

        // — Seasons as an inline accordion; selected season's episodes expand under it —
        for ((season, episodes) in episodesBySeason) {
            // TreeMap iterates seasons in ascending order, and its distinct keys keep each "sh_"
            // key unique.
            scope.item(key = "sh_$season", content = EpisodeItemLambda(season, episodes, selectedSeason))
            // Only one season expands at a time; a null selection leaves every season collapsed.
            if (selectedSeason.value == season) {
                // Episodes are ordered by episodeNumber whatever the input order. Their ids serve
                // as keys and must not repeat anywhere in the list, because Compose rejects
                // duplicate keys.
                val sortedEpisodes = episodes.sortedBy { it.episodeNumber }
                scope.items(
                    sortedEpisodes.size,
                    key = { index -> sortedEpisodes[index].id },
                    contentType = { null },
                    itemContent = IndexedItemLambda(sortedEpisodes, season, initialFocus, focusRequester, onFocused),
                )
            }
        }
        scope.item(key = "bottom_spacer", content = SpacerLambda)
    }
}
