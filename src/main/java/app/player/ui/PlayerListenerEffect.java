/*
 * Coroutine block run with a CoroutineScope receiver. Each run reads the player from its state
 * and, if one is present, registers a new PlayerTrackListener built from the three track states.
 * It then passes the player's current tracks to that listener once. create copies the captured
 * states into a new instance for each start, and invoke runs that instance straight through, since
 * the body has no suspension point.
 */
package app.player.ui;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that attaches a PlayerTrackListener to the current player. The listener feeds the
 * subtitle, quality (video) and audio track states.
 */
public final class PlayerListenerEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Read once per run, when the body starts; a player set into it later needs another run.
     */
    public final MutableState playerState;
    public final MutableState subtitleTracks;
    public final MutableState qualityTracks;
    public final MutableState audioTracks;

    public PlayerListenerEffect(MutableState playerState, MutableState subtitleTracks, MutableState qualityTracks, MutableState audioTracks, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.playerState = playerState;
        this.subtitleTracks = subtitleTracks;
        this.qualityTracks = qualityTracks;
        this.audioTracks = audioTracks;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Only the continuation differs; the four states are shared with this instance, not
        // copied.
        return new PlayerListenerEffect(this.playerState, this.subtitleTracks, this.qualityTracks, this.audioTracks, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is only cast; the body never uses the scope.
        return ((PlayerListenerEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before any player work is done.
        ResultKt.throwOnFailure(obj);
        Player exoPlayer = (Player) this.playerState.getValue();
        if (exoPlayer == null) {
            // With no player, nothing is registered and the block ends with Unit.
            return Unit.INSTANCE;
        }
        PlayerTrackListener listener = new PlayerTrackListener(this.subtitleTracks, this.qualityTracks, this.audioTracks);
        // The listener has to be added before the manual call below, so a track change after that
        // call is not missed.
        exoPlayer.addListener(listener);
        // Tracks the player found before the listener was added are read now.
        listener.onTracksChanged(exoPlayer.getCurrentTracks());
        return Unit.INSTANCE;
    }
}
