/*
 * Captures player control state and passes it all to playerScreenLambda57 with the composer and
 * changed value. That state is time and buffer positions, seven Boolean flags, the item index and
 * count, the title, and thirteen callbacks.
 */
package com.torratro.player.ui.player

import androidx.compose.runtime.Composer

class PlayerScreenKtLambda57(
    val currentTime: Long,
    val duration: Long,
    val isLive: Boolean,
    val isLocked: Boolean,
    val selectedIndex: Int?,
    val itemCount: Int,
    val onSeek: (Long) -> Unit,
    val onBack: () -> Unit,
    val onUnlock: () -> Unit,
    val onPlayPause: () -> Unit,
    val onOpenSheet: (Int) -> Unit,
    val onPrevious: () -> Unit,
    val onNext: () -> Unit,
    val onSettings: () -> Unit,
    val isPlaying: Boolean,
    val isBuffering: Boolean,
    val isHdrSource: Boolean,
    val onCast: () -> Unit,
    val showControls: Boolean,
    val onAspectRatio: () -> Unit,
    val progress: Float,
    val curTitle: String,
    val onLock: () -> Unit,
    val isFavorite: Boolean,
    val bufferedPosition: Long,
    val onToggleFavorite: () -> Unit,
    val onShowPlaylist: () -> Unit,
    val changedFlags: Int,
    val changedFlags1: Int,
    val changedFlags2: Int,
    val defaultFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // All 31 stored values go positionally, in constructor order, followed by composer and
        // changed. Eleven callbacks share the () -> Unit type, and three Long positions sit in the
        // list. A reorder here or in playerScreenLambda57 that is not mirrored compiles, yet
        // passes, for example, onUnlock where onLock is expected, or duration where
        // bufferedPosition is expected.
        return playerScreenLambda57(
            currentTime,
            duration,
            isLive,
            isLocked,
            selectedIndex,
            itemCount,
            onSeek,
            onBack,
            onUnlock,
            onPlayPause,
            onOpenSheet,
            onPrevious,
            onNext,
            onSettings,
            isPlaying,
            isBuffering,
            isHdrSource,
            onCast,
            showControls,
            onAspectRatio,
            progress,
            curTitle,
            onLock,
            isFavorite,
            bufferedPosition,
            onToggleFavorite,
            onShowPlaylist,
            changedFlags,
            changedFlags1,
            changedFlags2,
            defaultFlags,
            composer,
            changed
        )
    }
}
