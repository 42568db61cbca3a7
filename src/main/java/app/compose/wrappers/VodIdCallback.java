/*
 * Turns the stored VodData into a no-argument action that passes the item's id to onSelect and
 * returns Unit. The index picks one of four branches, and all four do the same thing.
 */
package app.compose.wrappers;

import com.torratro.player.data.api.VodData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class VodIdCallback implements Function0<Unit> {
    public final int index;
    public final Function1 onSelect;
    public final VodData vod;

    public VodIdCallback(Function1 selectFunc, VodData data, int index) {
        this.index = index;
        this.onSelect = selectFunc;
        this.vod = data;
    }

    @Override
    public final Unit invoke() {
        // Every branch dereferences vod without a null check, so vod must be non-null. A null id
        // from getId is forwarded to onSelect unchanged.
        switch (this.index) {
            case 0: {
                Integer id = this.vod.getId();
                this.onSelect.invoke(id);
                return Unit.INSTANCE;
            }
            case 1: {
                Integer id = this.vod.getId();
                this.onSelect.invoke(id);
                return Unit.INSTANCE;
            }
            case 2: {
                Integer id = this.vod.getId();
                this.onSelect.invoke(id);
                return Unit.INSTANCE;
            }
            default: {
                Integer id = this.vod.getId();
                this.onSelect.invoke(id);
                return Unit.INSTANCE;
            }
        }
    }
}
