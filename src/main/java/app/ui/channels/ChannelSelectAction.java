package app.ui.channels;

import com.torratro.player.data.api.ChannelData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * No-argument action that reports one channel's id to two callbacks in turn.
 */
public final class ChannelSelectAction implements Function0 {
    public final ChannelData channel;
    public final Function1 onSelect;
    public final Function1 onSelected;
    public final int branch;

    public ChannelSelectAction(Function1 onSelect, ChannelData channel, Function1 onSelected, int branch) {
        this.branch = branch;
        this.onSelect = onSelect;
        this.channel = channel;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same: onSelect gets the id first, then onSelected, with the id read
        // again for each call. channel must be non-null, and a throw from onSelect means
        // onSelected is never called.
        switch (this.branch) {
            case 0: {
                ChannelData channel = this.channel;
                Integer id = channel.getId();
                onSelect.invoke(id);
                Integer id2 = channel.getId();
                onSelected.invoke(id2);
                return Unit.INSTANCE;
            }
            default: {
                ChannelData channel = this.channel;
                Integer id = channel.getId();
                onSelect.invoke(id);
                Integer id2 = channel.getId();
                onSelected.invoke(id2);
                return Unit.INSTANCE;
            }
        }
    }
}
