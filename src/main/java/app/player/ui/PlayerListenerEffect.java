package app.player.ui;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that attaches a PlayerTrackListener to the current player. The listener feeds the
 * position, playing and duration states.
 */
public final class PlayerListenerEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState playerState;
    public final MutableState positionState;
    public final MutableState playingState;
    public final MutableState durationState;

    public PlayerListenerEffect(MutableState playerState, MutableState positionState, MutableState playingState, MutableState durationState, kotlin.coroutines.Continuation continuation) {
        // Arity 2, matching invoke's scope and continuation arguments.
        super(2, continuation);
        this.playerState = playerState;
        this.positionState = positionState;
        this.playingState = playingState;
        this.durationState = durationState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PlayerListenerEffect(this.playerState, this.positionState, this.playingState, this.durationState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call runs on a new instance built by create.
        return ((PlayerListenerEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Player exoPlayer = (ExoPlayer) this.playerState.getValue();
        // With no player held, nothing is attached and this run ends.
        if (exoPlayer == null) {
            return Unit.INSTANCE;
        }
        MutableState mutableState = this.positionState;
        // Each run adds a new listener, so running again with the same player adds another.
        exoPlayer.addListener(new PlayerTrackListener(mutableState, this.playingState, this.durationState));
        return Unit.INSTANCE;
    }
}
