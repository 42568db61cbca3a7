/*
 * Click handler that writes its fixed season number into the shared selected-season state,
 * replacing the previous selection.
 */
package com.torratro.player.ui.series

import androidx.compose.runtime.MutableIntState

// Selecciona la temporada del chip pulsado
internal class SeriesDetailSeasonAction(
    private val season: Int,
    private val selectedSeason: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        selectedSeason.intValue = season
    }
}
