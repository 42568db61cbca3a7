/*
 * Coroutine block that applies a resize mode, chosen by an index, to the held PlayerView. It reads
 * the index from the MutableIntState, takes that entry from the list of ints, and calls
 * setResizeMode with it. With no view it does nothing. create copies the three captured values
 * into a new instance, and invoke runs it straight through.
 */
package app.player.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.media3.ui.PlayerView;

import java.util.List;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ResizeModeEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Boxed ints used as setResizeMode arguments; indexState must stay within the list size, or
     * get throws IndexOutOfBoundsException.
     */
    public final List resizeModes;
    public final MutableState viewState;
    public final MutableIntState indexState;

    public ResizeModeEffect(List resizeModes, MutableState viewState, MutableIntState indexState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.resizeModes = resizeModes;
        this.viewState = viewState;
        this.indexState = indexState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ResizeModeEffect(this.resizeModes, this.viewState, this.indexState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResizeModeEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The view and the index are read once per run, so a run reflects their values when it
        // starts.
        PlayerView playerView = (PlayerView) this.viewState.getValue();
        if (playerView != null) {
            // With index 1 the second entry is applied; any Number works, since it is unboxed with
            // intValue.
            playerView.setResizeMode(((Number) this.resizeModes.get(this.indexState.getIntValue())).intValue());
        }
        return Unit.INSTANCE;
    }
}
