/*
 * Holds current time, duration, play and visibility flags, play/pause and seek callbacks and one
 * changedFlags value, and forwards them with composer and changed to playerScreenLambda67.
 */
package com.torratro.player.ui.player

import androidx.compose.runtime.Composer

class PlayerScreenKtLambda67(
    val currentTime: Long,
    val duration: Long,
    val isPlaying: Boolean,
    val showControls: Boolean,
    val onPlayPause: () -> Unit,
    val onSeek: (Long) -> Unit,
    val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        return playerScreenLambda67(
            currentTime,
            duration,
            isPlaying,
            showControls,
            onPlayPause,
            onSeek,
            changedFlags,
            composer,
            changed
        )
    }
}
