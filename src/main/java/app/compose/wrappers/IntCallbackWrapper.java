package app.compose.wrappers;

import T1.q_2;
import g2.c_2;

/**
 * Forwards the Integer argument to callback unchanged. Every kind behaves the same.
 */
public final class IntCallbackWrapper implements c_2 {
    public final int kind;
    public final c_2 callback;

    public IntCallbackWrapper(c_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg0) {
        // A null argument throws on unboxing before callback runs, and a non-Integer throws on the
        // cast.
        Integer value = (Integer) arg0;
        value.intValue();
        switch (this.kind) {
            case 0:
                this.callback.invoke(value);
                return q_2.a;

            case 1:
                this.callback.invoke(value);
                return q_2.a;

            case 2:
                this.callback.invoke(value);
                return q_2.a;

            default:
                this.callback.invoke(value);
                return q_2.a;
        }
    }
}
