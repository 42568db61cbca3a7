/*
 * Holds a player screen entry's labels, progress, callbacks and flag integers, and passes them,
 * with the caller's composer and changed, to playerScreenLambda27.
 */
package com.torratro.player.ui.player

import androidx.compose.runtime.Composer

class PlayerScreenKtLambda27(
    val label: String,
    val description: String,
    val langLabel: String,
    val durationMs: Long,
    val channelBadge: String,
    val categoryLabel: String,
    val episodeLabel: String,
    val countryLabel: String,
    val showCountryLabel: Boolean,
    val qualityLabel: String,
    val progress: Float,
    val selectedIndex: Int?,
    val onAddPlaylist: () -> Unit,
    val actionButtons: (Composer, Int) -> Unit,
    val onEditName: (String) -> Unit,
    val onEditUrl: (String) -> Unit,
    val trailingContent: (Composer, Int) -> Unit,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Arguments are positional, in constructor order. With eight String fields, three Int flag
        // fields and two pairs of same-typed callbacks, a reorder here or in playerScreenLambda27
        // that is not mirrored still compiles but swaps values. Only composer and changed differ
        // between calls.
        return playerScreenLambda27(
            label,
            description,
            langLabel,
            durationMs,
            channelBadge,
            categoryLabel,
            episodeLabel,
            countryLabel,
            showCountryLabel,
            qualityLabel,
            progress,
            selectedIndex,
            onAddPlaylist,
            actionButtons,
            onEditName,
            onEditUrl,
            trailingContent,
            changedFlags,
            changedFlags1,
            defaultFlags,
            composer,
            changed
        )
    }
}
