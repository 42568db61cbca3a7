package app.series

import androidx.compose.runtime.MutableState

/** Selects [season], or clears the selection when that season is already selected. */
internal class ToggleSelectionAction(
    private val season: Int,
    private val selectedSeason: MutableState<Int?>,
) : () -> Unit {
    override fun invoke() {
        // Only one value is held, so selecting a season collapses any other.
        selectedSeason.value = if (selectedSeason.value != season) season else null
    }
}
