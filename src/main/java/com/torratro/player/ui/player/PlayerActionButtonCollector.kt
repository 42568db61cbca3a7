/*
 * A flow collector for an interaction stream that calls onFocus on each FocusInteraction.Focus and
 * ignores every other interaction, including focus loss.
 */
package com.torratro.player.ui.player

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerActionButtonCollector<T : Any?>(val onFocus: () -> Unit) :
    FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        if (value is FocusInteraction.Focus) onFocus()
    }
}
