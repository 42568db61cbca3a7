/*
 * Captures a sheet's visibility, text fields, device name, playback position, selection and
 * callbacks, and forwards them in order, with composer and changed, to playerScreenLambda42.
 */
package com.torratro.player.ui.player

import androidx.compose.runtime.Composer

class PlayerScreenKtLambda42(
    val visible: Boolean,
    val url: String,
    val title: String,
    val subtitle: String,
    val description: String,
    val sheetVisible: Boolean,
    val activeDeviceName: String,
    val progress: Float,
    val positionMs: Long,
    val durationMs: Long,
    val isPlaying: Boolean,
    val selectedIndex: Int?,
    val itemCount: Int,
    val onSelect: (Int) -> Unit,
    val onToggleFavorite: () -> Unit,
    val onDismiss: () -> Unit,
    val onPrevious: () -> Unit,
    val onNext: () -> Unit,
    val onSeek: (Long) -> Unit,
    val defaultFlags: Int,
    val defaultFlags1: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Unlike the other PlayerScreenKtLambda classes, this one stores no changedFlags field,
        // only defaultFlags and defaultFlags1. Same-typed runs such as onDismiss, onPrevious and
        // onNext must stay in the callee's order, or they are silently rewired.
        return playerScreenLambda42(
            visible,
            url,
            title,
            subtitle,
            description,
            sheetVisible,
            activeDeviceName,
            progress,
            positionMs,
            durationMs,
            isPlaying,
            selectedIndex,
            itemCount,
            onSelect,
            onToggleFavorite,
            onDismiss,
            onPrevious,
            onNext,
            onSeek,
            defaultFlags,
            defaultFlags1,
            composer,
            changed
        )
    }
}
