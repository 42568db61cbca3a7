package app.player.ui;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Receives a target position in milliseconds. Both branches seek if a player is held, then
 * relaunch the position job.
 */
public final class SeekToCallback implements kotlin.jvm.functions.Function1 {
    public final int switchId;
    public final MutableState playerState;
    public final CoroutineScope scope;
    public final MutableState positionState;
    public final MutableState durationState;
    public SeekToCallback(MutableState playerState, CoroutineScope scope, MutableState positionState, MutableState durationState, int switchId) {
        this.switchId = switchId;
        this.playerState = playerState;
        this.scope = scope;
        this.positionState = positionState;
        this.durationState = durationState;
    }
    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0: {
                // The argument must be a Long. Another Number type fails the cast, and null fails
                // the unboxing.
                long longVal = ((Long) obj).longValue();
                Player player = (ExoPlayer) this.playerState.getValue();
                if (player != null) {
                    // The value is passed as given, with no clamping to the start or the duration.
                    player.seekTo(longVal);
                }
                PlayerScreenKt.relaunchJob(this.scope, this.positionState, this.durationState);
                return Unit.INSTANCE;
            }
            default: {
                long longVal = ((Long) obj).longValue();
                Player player = (ExoPlayer) this.playerState.getValue();
                if (player != null) {
                    player.seekTo(longVal);
                }
                PlayerScreenKt.relaunchJob(this.scope, this.positionState, this.durationState);
                return Unit.INSTANCE;
            }
        }
    }
}
