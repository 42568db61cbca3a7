/*
 * Holds every argument of ChannelRow so one row can be drawn again with the same values. invoke
 * takes the Composer and forwards the stored index, channel, selection flag, click and long-click
 * handlers and modifier.
 */
package app.ui.channels;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.torratro.player.data.api.ChannelData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChannelItemComposable implements Function2 {
    public final ChannelData channel;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final boolean isSelected;
    public final int index;
    public final Modifier modifier;
    public final int changed;

    public ChannelItemComposable(int index, ChannelData channel, boolean isSelected, Function0 onClick, Function0 onLongClick, Modifier modifier, int changed) {
        this.index = index;
        this.channel = channel;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object obj_) {
        // The second argument is only checked to be a non-null Integer and is not used after that.
        Composer composer = (Composer) p1;
        ((Integer) obj_).getClass();
        // The lowest bit of the stored changed mask is set before updateChangedFlags transforms
        // it.
        ChannelsScreenKt.ChannelRow(this.index, this.channel, this.isSelected, this.onClick, this.onLongClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
