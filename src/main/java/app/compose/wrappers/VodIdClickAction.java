/*
 * A click action that passes a VOD item's id to a Function1; both kind branches do the same thing.
 */
package app.compose.wrappers;

import com.torratro.player.data.api.VodData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VodIdClickAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final VodData data;

    public VodIdClickAction(Function1 callback, VodData data, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // getId is called on each invoke, not at construction, and its Integer result goes
                // to callback without unboxing, so a null id is forwarded as null.
                Integer id = this.data.getId();
                this.callback.invoke(id);
                return Unit.INSTANCE;
            }

            default: {
                Integer id = this.data.getId();
                this.callback.invoke(id);
                return Unit.INSTANCE;
            }
        }
    }
}
