package app.player.ui;

import core.UnitValue;

/**
 * Calls the callback with a fixed value, boxed to Float; each instance always passes the same
 * number.
 */
public final class FloatInvoker implements functions.Callback {
    public final functions.Function1 callback;
    public final float value;
    public FloatInvoker(float value, functions.Function1 callback) {
        this.callback = callback;
        this.value = value;
    }
    @Override
    public final Object invoke() {
        this.callback.invoke(Float.valueOf(this.value));
        return UnitValue.INSTANCE;
    }
}
