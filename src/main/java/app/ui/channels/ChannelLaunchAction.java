/*
 * No-argument action that launches a channel: it calls a two-argument handler with the channel's
 * id and a stored EPG entry.
 */
package app.ui.channels;

import com.torratro.player.data.api.ChannelData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChannelLaunchAction implements Function0 {
    public final ChannelData channel;
    public final Function2 onClick;
    public final EpgEntry selection;
    public final int index;

    public ChannelLaunchAction(ChannelData channel, Function2 onClick, EpgEntry selection, int i) {
        this.index = i;
        this.channel = channel;
        this.onClick = onClick;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        // Both cases behave alike. With a channel, onClick receives its id and the selection
        // exactly as stored; without one, nothing is invoked and Unit is still returned.
        switch (this.index) {
            case 0: {
                ChannelData channel = this.channel;
                if (channel != null) {
                    Integer id = channel.getId();
                    this.onClick.invoke(id, this.selection);
                }
                return Unit.INSTANCE;
            }
            default: {
                ChannelData channel = this.channel;
                if (channel != null) {
                    Integer id = channel.getId();
                    this.onClick.invoke(id, this.selection);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
