package app.player.ui;

import core.UnitValue;

/**
 * Calls the callback with baseValue adjusted by switchId. Ids 0 and 1 pass it unchanged, id 2
 * passes one less, and other ids pass one more. With a base of 5, id 2 passes 4 and id 3 passes 6.
 */
public final class IntOffsetInvoker implements functions.Callback {
    public final int switchId;
    public final int baseValue;
    public final functions.Function1 callback;
    /**
     * The parameter scale is stored as baseValue, and callbackId is stored as switchId.
     */
    public IntOffsetInvoker(int scale, int callbackId, functions.Function1 callback) {
        this.switchId = callbackId;
        this.callback = callback;
        this.baseValue = scale;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                callback.invoke(baseValue);
                return UnitValue.INSTANCE;
            case 1:
                callback.invoke(baseValue);
                return UnitValue.INSTANCE;
            case 2:
                callback.invoke(baseValue - 1);
                return UnitValue.INSTANCE;
            default:
                callback.invoke(baseValue + 1);
                return UnitValue.INSTANCE;
        }
    }
}
