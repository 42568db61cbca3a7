package app.player.ui;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import app.render.ResultKt;

import core.UnitValue;
import coroutines.CoroutineScope;

/**
 * Coroutine body that attaches a PlayerTrackListener to the current player. The listener feeds the
 * position, playing and duration states.
 */
public final class PlayerListenerEffect extends lambdas.SuspendLambdaBase implements functions.ComposableContent {
    public final MutableState playerState;
    public final MutableState positionState;
    public final MutableState playingState;
    public final MutableState durationState;

    public PlayerListenerEffect(MutableState playerState, MutableState positionState, MutableState playingState, MutableState durationState, continuations.Continuation continuation) {
        // Arity 2, matching invoke's scope and continuation arguments.
        super(2, continuation);
        this.playerState = playerState;
        this.positionState = positionState;
        this.playingState = playingState;
        this.durationState = durationState;
    }

    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        return new PlayerListenerEffect(this.playerState, this.positionState, this.playingState, this.durationState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call runs on a new instance built by create.
        return ((PlayerListenerEffect) create((CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Player exoPlayer = (ExoPlayer) this.playerState.getValue();
        // With no player held, nothing is attached and this run ends.
        if (exoPlayer == null) {
            return UnitValue.INSTANCE;
        }
        MutableState mutableState = this.positionState;
        // Each run adds a new listener, so running again with the same player adds another.
        exoPlayer.addListener(new PlayerTrackListener(mutableState, this.playingState, this.durationState));
        return UnitValue.INSTANCE;
    }
}
