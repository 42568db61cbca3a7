package app.player.ui;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Ids 0 and 2 jump back 10000 ms; id 1 and any other id jump forward 10000 ms. The position job is
 * relaunched after every jump, even with no player.
 */
public final class SeekJumpAction implements kotlin.jvm.functions.Function0 {
    public final int switchId;
    public final MutableState playerState;
    public final CoroutineScope scope;
    public final MutableState positionState;
    public final MutableState durationState;
    public SeekJumpAction(MutableState playerState, CoroutineScope scope, MutableState positionState, MutableState durationState, int switchId) {
        this.switchId = switchId;
        this.playerState = playerState;
        this.scope = scope;
        this.positionState = positionState;
        this.durationState = durationState;
    }
    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0: {
                // Ten seconds back, not before the start
                Player player = (ExoPlayer) this.playerState.getValue();
                if (player != null) {
                    Player current = (ExoPlayer) this.playerState.getValue();
                    // Clamped at zero: from 4000 ms a back jump lands at 0, not at -6000.
                    player.seekTo(Math.max(0L, current != null ? current.getCurrentPosition() - 10000 : 0L));
                }
                PlayerScreenKt.relaunchJob(this.scope, this.positionState, this.durationState);
                return Unit.INSTANCE;
            }
            case 1: {
                // Ten seconds forward, not past the duration
                Player player = (ExoPlayer) this.playerState.getValue();
                // Duration is read once, before the seek, and caps the target when known.
                long duration = player != null ? player.getDuration() : 0L;
                if (duration == C.TIME_UNSET) duration = Long.MAX_VALUE;
                Player target = (ExoPlayer) this.playerState.getValue();
                if (target != null) {
                    Player current = (ExoPlayer) this.playerState.getValue();
                    // Clamped to the duration: at 95000 ms of 100000, a forward jump lands at
                    // 100000, not at 105000.
                    target.seekTo(Math.min(duration, current != null ? current.getCurrentPosition() + 10000 : 0L));
                }
                PlayerScreenKt.relaunchJob(this.scope, this.positionState, this.durationState);
                return Unit.INSTANCE;
            }
            // Same back jump as id 0.
            case 2: {
                Player player = (ExoPlayer) this.playerState.getValue();
                if (player != null) {
                    Player current = (ExoPlayer) this.playerState.getValue();
                    player.seekTo(Math.max(0L, current != null ? current.getCurrentPosition() - 10000 : 0L));
                }
                PlayerScreenKt.relaunchJob(this.scope, this.positionState, this.durationState);
                return Unit.INSTANCE;
            }
            // Same forward jump as id 1.
            default: {
                Player player = (ExoPlayer) this.playerState.getValue();
                long duration = player != null ? player.getDuration() : 0L;
                if (duration == C.TIME_UNSET) duration = Long.MAX_VALUE;
                Player target = (ExoPlayer) this.playerState.getValue();
                if (target != null) {
                    Player current = (ExoPlayer) this.playerState.getValue();
                    target.seekTo(Math.min(duration, current != null ? current.getCurrentPosition() + 10000 : 0L));
                }
                PlayerScreenKt.relaunchJob(this.scope, this.positionState, this.durationState);
                return Unit.INSTANCE;
            }
        }
    }
}
