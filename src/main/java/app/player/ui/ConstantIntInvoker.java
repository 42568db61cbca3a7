/*
 * No-argument action that calls a stored one-argument callback with a constant chosen by switchId.
 * Each branch passes one autoboxed Integer, except the default, which passes null. The mapping is
 * not monotonic, so switchId and the value passed differ for most cases.
 */
package app.player.ui;

import kotlin.Unit;

public final class ConstantIntInvoker implements kotlin.jvm.functions.Function0 {
    /**
     * 0 and 1 give -1, 2 to 5 give 0 to 3, 6 to 8 give 12 to 14, 9 and 10 give 4 and 5, 11 gives
     * 7, 12 gives 8, 13 gives 6, 14 to 16 give 9 to 11, and anything else gives null.
     */
    public final int switchId;
    public final kotlin.jvm.functions.Function1 callback;
    public ConstantIntInvoker(kotlin.jvm.functions.Function1 callback, int switchId) {
        this.switchId = switchId;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Example: id 13 passes 6 and id 11 passes 7, so neighbouring ids do not map to
        // neighbouring values.
        switch (this.switchId) {
            case 0:
                callback.invoke(-1);
                return Unit.INSTANCE;
            case 1:
                callback.invoke(-1);
                return Unit.INSTANCE;
            case 2:
                callback.invoke(0);
                return Unit.INSTANCE;
            case 3:
                callback.invoke(1);
                return Unit.INSTANCE;
            case 4:
                callback.invoke(2);
                return Unit.INSTANCE;
            case 5:
                callback.invoke(3);
                return Unit.INSTANCE;
            case 6:
                callback.invoke(12);
                return Unit.INSTANCE;
            case 7:
                callback.invoke(13);
                return Unit.INSTANCE;
            case 8:
                callback.invoke(14);
                return Unit.INSTANCE;
            case 9:
                callback.invoke(4);
                return Unit.INSTANCE;
            case 10:
                callback.invoke(5);
                return Unit.INSTANCE;
            case 11:
                callback.invoke(7);
                return Unit.INSTANCE;
            case 12:
                callback.invoke(8);
                return Unit.INSTANCE;
            case 13:
                callback.invoke(6);
                return Unit.INSTANCE;
            case 14:
                callback.invoke(9);
                return Unit.INSTANCE;
            case 15:
                callback.invoke(10);
                return Unit.INSTANCE;
            case 16:
                callback.invoke(11);
                return Unit.INSTANCE;
            default:
                // The callback has to accept null, since an id outside 0 to 16 reaches it with no
                // value.
                callback.invoke(null);
                return Unit.INSTANCE;
        }
    }
}
