package app.player.ui

import androidx.compose.foundation.interaction.MutableInteractionSource

/**
 * Suspends until the calling coroutine is cancelled, since the interactions flow never completes.
 */
internal class InteractionCollectSuspend(private val interactionSource: MutableInteractionSource, private val onInteraction: () -> Unit) {
    // Colecteaza interactiunile sursei si le preda colectorului legat de onInteraction.
    suspend operator fun invoke() = interactionSource.interactions.collect(InteractionCollector(0, onInteraction))
}
