/*
 * Side effect that picks a default channel. When nothing is selected yet and the ui state has
 * channels, it stores the first channel's id in selectedId. invoke makes a fresh copy through
 * create and runs the body straight away, and since the body never suspends it ends within that
 * call.
 */
package app.ui.channels;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.torratro.player.data.api.ChannelData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DefaultChannelEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState selectedId;
    public final State uiState;

    public DefaultChannelEffect(Continuation completion, MutableState selectedId, State uiState) {
        super(2, completion);
        this.selectedId = selectedId;
        this.uiState = uiState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; the copy shares the same two state holders.
        return new DefaultChannelEffect(completion, this.selectedId, this.uiState);
    }

    @Override
    public final Object invoke(Object obj_, Object obj_2) {
        DefaultChannelEffect effect = (DefaultChannelEffect) create((CoroutineScope) obj_, (Continuation) obj_2);
        Unit result = Unit.INSTANCE;
        effect.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj_) {
        ResultKt.throwOnFailure(obj_);
        Integer value = (Integer) this.selectedId.getValue();
        // An existing selection is never overridden, and an empty list leaves selectedId null.
        if (value == null && !((ChannelsState) this.uiState.getValue()).getChannels().isEmpty()) {
            value = ((ChannelData) kotlin.collections.CollectionsKt.first(((ChannelsState) this.uiState.getValue()).getChannels())).getId();
            // For example channels with ids 12, 30, 7 and no selection set selectedId to 12; the
            // result is rewrapped from its int value before storing.
            this.selectedId.setValue(new Integer(value.intValue()));
        }
        return Unit.INSTANCE;
    }
}
