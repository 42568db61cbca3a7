/*
 * Wraps a Function1 so that it receives an Integer argument unchanged; all four kind branches
 * forward the same value to callback and return Unit.
 */
package app.compose.wrappers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntCallbackWrapper implements Function1 {
    public final int kind;
    public final Function1 callback;

    public IntCallbackWrapper(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg0) {
        Integer value = (Integer) arg0;
        // Because the argument is cast and unboxed first, a non-Integer argument throws
        // ClassCastException and a null throws NullPointerException before callback runs.
        value.intValue();
        switch (this.kind) {
            case 0:
                this.callback.invoke(value);
                return Unit.INSTANCE;

            case 1:
                this.callback.invoke(value);
                return Unit.INSTANCE;

            case 2:
                this.callback.invoke(value);
                return Unit.INSTANCE;

            default:
                this.callback.invoke(value);
                return Unit.INSTANCE;
        }
    }
}
