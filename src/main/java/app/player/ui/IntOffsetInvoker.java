/*
 * No-argument action that passes the stored base value, or a value one off it, to a stored
 * callback.
 */
package app.player.ui;

import kotlin.Unit;

public final class IntOffsetInvoker implements kotlin.jvm.functions.Function0 {
    public final int switchId;
    public final int baseValue;
    public final kotlin.jvm.functions.Function1 callback;
    /**
     * The first argument becomes baseValue and the second becomes switchId.
     */
    public IntOffsetInvoker(int scale, int callbackId, kotlin.jvm.functions.Function1 callback) {
        this.switchId = callbackId;
        this.callback = callback;
        this.baseValue = scale;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 1 pass baseValue as is, 2 passes one less and any other id one more; with
        // baseValue 5, id 2 passes 4 and id 3 passes 6.
        switch (this.switchId) {
            case 0:
                callback.invoke(baseValue);
                return Unit.INSTANCE;
            case 1:
                callback.invoke(baseValue);
                return Unit.INSTANCE;
            case 2:
                callback.invoke(baseValue - 1);
                return Unit.INSTANCE;
            default:
                callback.invoke(baseValue + 1);
                return Unit.INSTANCE;
        }
    }
}
