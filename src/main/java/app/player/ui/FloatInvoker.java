/*
 * No-argument action that passes a fixed float, boxed as a Float, to a stored callback on each
 * call and returns Unit.
 */
package app.player.ui;

import kotlin.Unit;

public final class FloatInvoker implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final float value;
    public FloatInvoker(float value, kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
        this.value = value;
    }
    @Override
    public final Object invoke() {
        this.callback.invoke(Float.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
