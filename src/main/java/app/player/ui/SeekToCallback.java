/*
 * One-argument callback that seeks the held player to the position it is given, then passes the
 * scope and the two controls states to PlayerScreenKt.relaunchJob. The player is read from its
 * state on each call.
 */
package app.player.ui;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Receives a target position in milliseconds. Both branches seek if a player is held, then
 * restart the controls' auto-hide.
 */
public final class SeekToCallback implements kotlin.jvm.functions.Function1 {
    /**
     * Only selects a branch; both branches have the same body, so every value behaves the same.
     */
    public final int switchId;
    public final MutableState playerState;
    public final CoroutineScope scope;
    public final MutableState hideRequest;
    public final MutableState controlsVisible;
    public SeekToCallback(MutableState playerState, CoroutineScope scope, MutableState hideRequest, MutableState controlsVisible, int switchId) {
        this.switchId = switchId;
        this.playerState = playerState;
        this.scope = scope;
        this.hideRequest = hideRequest;
        this.controlsVisible = controlsVisible;
    }
    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0: {
                // The argument must be a boxed Long; an Integer throws ClassCastException here.
                long positionMs = ((Long) obj).longValue();
                Player player = (Player) this.playerState.getValue();
                if (player != null) {
                    // The position goes to the player as given, with no clamp against zero or the
                    // duration in this class.
                    player.seekTo(positionMs);
                }
                // Called even when no player is held, and after the seek when one is.
                PlayerScreenKt.relaunchJob(this.scope, this.hideRequest, this.controlsVisible);
                return Unit.INSTANCE;
            }
            default: {
                long positionMs = ((Long) obj).longValue();
                Player player = (Player) this.playerState.getValue();
                if (player != null) {
                    player.seekTo(positionMs);
                }
                PlayerScreenKt.relaunchJob(this.scope, this.hideRequest, this.controlsVisible);
                return Unit.INSTANCE;
            }
        }
    }
}
