/*
 * No-argument action that hands a channel's id to a one-argument callback; the int given at
 * construction picks the branch.
 */
package app.ui.channels;

import com.torratro.player.data.api.ChannelData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChannelIdAction implements Function0 {
    public final Function1 callback;
    public final ChannelData channel;
    public final int mode;

    /**
     * Both constructors set the same three fields and differ only in parameter order.
     */
    public ChannelIdAction(Function1 callback, ChannelData channel, int i) {
        this.mode = i;
        this.callback = callback;
        this.channel = channel;
    }

    public ChannelIdAction(ChannelData channel, Function1 callback, int i) {
        this.mode = i;
        this.channel = channel;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Function1 function1;
        // Every mode other than 3 reads the id straight from channel, so channel must be non-null
        // there; the id itself may be null and is passed on as it is.
        switch (this.mode) {
            case 0: {
                Integer id = this.channel.getId();
                function1 = this.callback;
                function1.invoke(id);
                return Unit.INSTANCE;
            }
            case 1: {
                Integer id2 = this.channel.getId();
                function1 = this.callback;
                function1.invoke(id2);
                return Unit.INSTANCE;
            }
            case 2: {
                Integer id3 = this.channel.getId();
                function1 = this.callback;
                function1.invoke(id3);
                return Unit.INSTANCE;
            }
            // Mode 3 alone allows a missing channel: with channel id 42 it calls callback(42),
            // with no channel it calls nothing, and it returns Unit either way.
            case 3: {
                ChannelData channelData2 = this.channel;
                if (channelData2 != null) {
                    Integer id4 = channelData2.getId();
                    function1 = this.callback;
                    function1.invoke(id4);
                }
                return Unit.INSTANCE;
            }
            default: {
                Integer id5 = this.channel.getId();
                function1 = this.callback;
                function1.invoke(id5);
                return Unit.INSTANCE;
            }
        }
    }
}
