/*
 * Renders one lazy-list header from untyped fields that are cast according to kind. Kind 0 builds
 * the series header using a SeriesDetailState read through state, and every other kind builds an
 * AccordionHeader for a category. invoke takes the scope, the Composer and the change flags and
 * returns Unit. Each branch remembers its click callback inside a replace group before calling its
 * header, so every start call must stay paired with its end call. A field holding the wrong type
 * for its kind makes the matching cast throw ClassCastException.
 */
package app.series

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.compose.wrappers.ActionLambda
import app.selection.SeriesSelectionState
import app.ui.channels.AccordionHeader
import app.ui.channels.ChannelsState
import com.torratro.player.data.api.CategoryData
import com.torratro.player.data.api.SeriesData
import com.torratro.player.ui.series.SeriesDetailViewModel

/**
 * Lazy list item content: [kind] 0 draws the series header, any other kind a category header.
 */
class ItemLambda(
    private val item: Any,
    private val lookup: Any,
    private val selection: Any,
    private val target: Any,
    private val state: State<*>,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any {
        when (kind) {
            0 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                // This branch skips only when the caller's flags have bit 16 set and bit 1 clear.
                // For example, 16 skips, while 17 or 0 composes.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1812237868, changed, -1,
                            "com.torratro.player.ui.series.SeriesDetailScreen.<anonymous>.<anonymous>.<anonymous> (SeriesDetailScreen.kt:288)"
                        )
                    }
                    // series = item, isFavorite = state.value, selectionState = lookup,
                    // onPlay = selection, viewModel = target
                    val isFav = (state.value as SeriesDetailState).isFavorite
                    // state.value was read during composition just above, so publishing a new
                    // SeriesDetailState recomposes this content. The cast requires that state
                    // always holds that type.
                    composer.startReplaceGroup(741346184)
                    val vm = target as SeriesDetailViewModel
                    // changedInstance compares the view model by reference. A different instance,
                    // or an empty slot on first composition, rebuilds the bound toggleFavorite
                    // reference, and otherwise the stored one is passed on.
                    val vmChanged = composer.changedInstance(vm)
                    var onToggleFavorite = composer.rememberedValue()
                    if (vmChanged || onToggleFavorite == Composer.Empty) {
                        onToggleFavorite = vm::toggleFavorite
                        composer.updateRememberedValue(onToggleFavorite)
                    }
                    composer.endReplaceGroup()
                    wideSeriesHeader(
                        series = item as SeriesData,
                        isFavorite = isFav,
                        selectionState = lookup as SeriesSelectionState,
                        onPlay = selection as () -> Unit,
                        onToggleFavorite = onToggleFavorite as () -> Unit,
                        composer,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            346973456, changed, -1,
                            "com.torratro.player.ui.channels.TabletLiveLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChannelsScreen.kt:423)"
                        )
                    }
                    // category = item, counts per category id = lookup,
                    // channelsState = selection, onSelect = target, focused category id = state
                    val category = item as CategoryData
                    val categoryName = category.name
                    val goToEpisodes = category.id
                    // This is null when the map has no entry for the category id, and the header
                    // then receives that null as its count.
                    val epCount = (lookup as Map<Int, Int>)[goToEpisodes]
                    val focusedState = state as MutableState<Int?>
                    val focusedId = focusedState.value
                    // A null focused id leaves every row unfocused. The selected check below
                    // treats a null selectedCategoryId the same way.
                    val isFocused = focusedId != null && focusedId == category.id
                    val channelsState = selection as ChannelsState
                    val selId = channelsState.selectedCategoryId
                    val isSelected = selId != null && selId == category.id
                    composer.startReplaceGroup(2082355155)
                    val categoryChanged = composer.changed(category)
                    val onCategory = target as (Any?) -> Unit
                    // The select callback is rebuilt only when the category or onCategory changed.
                    // focusedState is captured in it but is not part of this comparison.
                    val invalid = categoryChanged or composer.changed(onCategory)
                    var onSelect = composer.rememberedValue()
                    if (invalid || onSelect == Composer.Empty) {
                        // The last argument, 7, is handed to ActionLambda unchanged, just as kind
                        // values are passed elsewhere.
                        onSelect = ActionLambda(category, onCategory, focusedState, 7)
                        composer.updateRememberedValue(onSelect)
                    }
                    composer.endReplaceGroup()
                    AccordionHeader(
                        name = categoryName,
                        episodeCount = epCount,
                        isFocused = isFocused,
                        isSelected = isSelected,
                        onFocus = null,
                        onSelect = onSelect as () -> Unit,
                        composer,
                        0,
                        16
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
        return Unit
    }
}
