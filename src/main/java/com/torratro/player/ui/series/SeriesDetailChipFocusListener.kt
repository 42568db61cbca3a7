/*
 * Copies a chip's Compose focus state into a shared Boolean, overwriting it with the current
 * focused flag on every callback.
 */
package com.torratro.player.ui.series

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

// Guarda el estado de foco del chip
internal class SeriesDetailChipFocusListener(
    private val chipFocused: MutableState<Boolean>,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        chipFocused.value = focusState.isFocused
    }
}
