/*
 * Side effect that calls onToggle once whenever it runs while visibleState holds true, and
 * otherwise does nothing. invoke builds a fresh copy through create and runs it at once, and its
 * body never suspends.
 */
package app.ui.channels;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HideIfDisabledEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onToggle;
    public final State visibleState;

    public HideIfDisabledEffect(Function0 onToggle, State visibleState, Continuation completion) {
        super(2, completion);
        this.onToggle = onToggle;
        this.visibleState = visibleState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HideIfDisabledEffect(this.onToggle, this.visibleState, completion);
    }

    @Override
    public final Object invoke(Object obj_, Object obj_2) {
        HideIfDisabledEffect effect = (HideIfDisabledEffect) create((CoroutineScope) obj_, (Continuation) obj_2);
        Unit result = Unit.INSTANCE;
        effect.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj_) {
        ResultKt.throwOnFailure(obj_);
        // visibleState must hold a non-null Boolean, or the unboxing throws.
        if (((Boolean) this.visibleState.getValue()).booleanValue()) {
            this.onToggle.invoke();
        }
        return Unit.INSTANCE;
    }
}
