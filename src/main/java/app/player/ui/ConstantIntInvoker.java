package app.player.ui;

import core.UnitValue;

/**
 * Calls the callback with a fixed value picked by switchId; the values do not follow id order. For
 * example, id 6 passes 12 and id 9 passes 4. Ids 0 and 1 both pass -1. Any id outside 0 to 16
 * passes null, so the callback must accept null.
 */
public final class ConstantIntInvoker implements functions.Callback {
    public final int switchId;
    public final functions.Function1 callback;
    public ConstantIntInvoker(functions.Function1 callback, int switchId) {
        this.switchId = switchId;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                // The int is boxed to Integer before reaching the callback.
                callback.invoke(-1);
                return UnitValue.INSTANCE;
            case 1:
                callback.invoke(-1);
                return UnitValue.INSTANCE;
            case 2:
                callback.invoke(0);
                return UnitValue.INSTANCE;
            case 3:
                callback.invoke(1);
                return UnitValue.INSTANCE;
            case 4:
                callback.invoke(2);
                return UnitValue.INSTANCE;
            case 5:
                callback.invoke(3);
                return UnitValue.INSTANCE;
            case 6:
                callback.invoke(12);
                return UnitValue.INSTANCE;
            case 7:
                callback.invoke(13);
                return UnitValue.INSTANCE;
            case 8:
                callback.invoke(14);
                return UnitValue.INSTANCE;
            case 9:
                callback.invoke(4);
                return UnitValue.INSTANCE;
            case 10:
                callback.invoke(5);
                return UnitValue.INSTANCE;
            case 11:
                callback.invoke(7);
                return UnitValue.INSTANCE;
            case 12:
                callback.invoke(8);
                return UnitValue.INSTANCE;
            case 13:
                callback.invoke(6);
                return UnitValue.INSTANCE;
            case 14:
                callback.invoke(9);
                return UnitValue.INSTANCE;
            case 15:
                callback.invoke(10);
                return UnitValue.INSTANCE;
            case 16:
                callback.invoke(11);
                return UnitValue.INSTANCE;
            default:
                callback.invoke(null);
                return UnitValue.INSTANCE;
        }
    }
}
