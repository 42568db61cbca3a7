/*
 * No-argument click action that moves the held player by a fixed 10000 ms. It then hands the scope
 * and the two controls states to PlayerScreenKt.relaunchJob. The player is read from playerState
 * on each call, so a player placed in that state is used on the next click. The back branches and
 * the forward branches have identical bodies.
 */
package app.player.ui;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.C;
import androidx.media3.common.Player;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Ids 0 and 2 jump back 10000 ms; id 1 and any other id jump forward 10000 ms. The controls'
 * auto-hide is restarted after every jump, even with no player.
 */
public final class SeekJumpAction implements kotlin.jvm.functions.Function0 {
    /**
     * Compared only in invoke's switch; 0 and 2 share the back path, and every other value shares
     * the forward path.
     */
    public final int switchId;
    public final MutableState playerState;
    public final CoroutineScope scope;
    public final MutableState hideRequest;
    public final MutableState controlsVisible;
    public SeekJumpAction(MutableState playerState, CoroutineScope scope, MutableState hideRequest, MutableState controlsVisible, int switchId) {
        this.switchId = switchId;
        this.playerState = playerState;
        this.scope = scope;
        this.hideRequest = hideRequest;
        this.controlsVisible = controlsVisible;
    }
    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0: {
                // Ten seconds back, not before the start
                Player player = (Player) this.playerState.getValue();
                if (player != null) {
                    // Clamped at zero: from 4000 ms, 4000 - 10000 = -6000 becomes 0.
                    player.seekTo(Math.max(0L, player.getCurrentPosition() - 10000));
                }
                // Called whether or not a player was present.
                PlayerScreenKt.relaunchJob(this.scope, this.hideRequest, this.controlsVisible);
                return Unit.INSTANCE;
            }
            case 1: {
                // Ten seconds forward, not past the duration
                Player player = (Player) this.playerState.getValue();
                if (player != null) {
                    // Duration is read once, before the seek, and caps the target when known.
                    long duration = player.getDuration();
                    // C.TIME_UNSET marks an unknown duration; replacing it with Long.MAX_VALUE
                    // makes the min below leave the target uncapped.
                    if (duration == C.TIME_UNSET) duration = Long.MAX_VALUE;
                    // From 95000 ms of a 100000 ms item, 105000 is capped to 100000; with an
                    // unknown duration, 95000 goes to 105000.
                    player.seekTo(Math.min(duration, player.getCurrentPosition() + 10000));
                }
                PlayerScreenKt.relaunchJob(this.scope, this.hideRequest, this.controlsVisible);
                return Unit.INSTANCE;
            }
            case 2: {
                Player player = (Player) this.playerState.getValue();
                if (player != null) {
                    player.seekTo(Math.max(0L, player.getCurrentPosition() - 10000));
                }
                PlayerScreenKt.relaunchJob(this.scope, this.hideRequest, this.controlsVisible);
                return Unit.INSTANCE;
            }
            default: {
                Player player = (Player) this.playerState.getValue();
                if (player != null) {
                    long duration = player.getDuration();
                    if (duration == C.TIME_UNSET) duration = Long.MAX_VALUE;
                    player.seekTo(Math.min(duration, player.getCurrentPosition() + 10000));
                }
                PlayerScreenKt.relaunchJob(this.scope, this.hideRequest, this.controlsVisible);
                return Unit.INSTANCE;
            }
        }
    }
}
