/*
 * Wraps a ChannelData and a one-argument callback as a no-argument action: invoke reads the stored
 * channel's id, hands it to onSelect, then returns Unit. The index only picks a branch, and every
 * branch passes the same id. Index 2 and any value outside 0 to 6 first check the channel for null
 * and skip the call when it is absent.
 */
package app.compose.wrappers;

import com.torratro.player.data.api.ChannelData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ChannelIdCallback implements Function0<Unit> {
    public final int index;
    public final ChannelData channel;
    public final Function1 onSelect;

    public ChannelIdCallback(ChannelData data, Function1 selectFunc, int index) {
        this.index = index;
        this.channel = data;
        this.onSelect = selectFunc;
    }

    /**
     * Sets the same fields as the other constructor, with the callback taken first; either order
     * builds an identical object.
     */
    public ChannelIdCallback(Function1 selectFunc, ChannelData data, int index) {
        this.index = index;
        this.onSelect = selectFunc;
        this.channel = data;
    }

    @Override
    public final Unit invoke() {
        // Branches 0, 1 and 3 to 6 dereference channel directly, so they need a non-null channel.
        // getId returns a boxed Integer that is forwarded as is, null included.
        switch (this.index) {
            case 0: {
                Integer id = this.channel.getId();
                this.onSelect.invoke(id);
                return Unit.INSTANCE;
            }
            case 1: {
                Integer id = this.channel.getId();
                this.onSelect.invoke(id);
                return Unit.INSTANCE;
            }
            case 2: {
                // Example: index 2 with a null channel calls nothing and still returns Unit.
                ChannelData data = this.channel;
                if (data != null) {
                    Integer id = data.getId();
                    this.onSelect.invoke(id);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Integer id = this.channel.getId();
                this.onSelect.invoke(id);
                return Unit.INSTANCE;
            }
            case 4: {
                Integer id = this.channel.getId();
                this.onSelect.invoke(id);
                return Unit.INSTANCE;
            }
            case 5: {
                Integer id = this.channel.getId();
                this.onSelect.invoke(id);
                return Unit.INSTANCE;
            }
            case 6: {
                Integer id = this.channel.getId();
                this.onSelect.invoke(id);
                return Unit.INSTANCE;
            }
            default: {
                ChannelData data = this.channel;
                if (data != null) {
                    Integer id = data.getId();
                    this.onSelect.invoke(id);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
