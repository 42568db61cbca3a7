/*
 * Holds the full argument set of TabletLiveLayout so the layout can be drawn again unchanged. This
 * covers the ui state, the current channel, the now-program filter, the category list, the item
 * map, and the handlers for category selection, channel click and long click, catch-up and
 * favourite toggling. invoke takes the Composer, checks that the second argument is a number, and
 * forwards everything, the changed mask after it goes through updateChangedFlags.
 */
package app.ui.channels;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torratro.player.data.api.ChannelData;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChannelsContentComposable implements Function2 {
    public final Function1 onCategorySelected;
    public final Function1 onChannelClick;
    public final Function1 onChannelLongClick;
    public final Function2 onCatchup;
    public final Function1 onToggleFavorite;
    public final ChannelsState uiState;
    public final ChannelData channel;
    public final NowProgram filter;
    public final List categories;
    public final Map items;
    public final int changed;

    public ChannelsContentComposable(ChannelsState uiState, ChannelData channel, NowProgram filter, List categories, Map items, Function1 onCategorySelected, Function1 onChannelClick, Function1 onChannelLongClick, Function2 onCatchup, Function1 onToggleFavorite, int changed) {
        this.uiState = uiState;
        this.channel = channel;
        this.filter = filter;
        this.categories = categories;
        this.items = items;
        this.onCategorySelected = onCategorySelected;
        this.onChannelClick = onChannelClick;
        this.onChannelLongClick = onChannelLongClick;
        this.onCatchup = onCatchup;
        this.onToggleFavorite = onToggleFavorite;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object obj_) {
        Composer composer = (Composer) p1;
        ((Integer) obj_).intValue();
        // The stored mask gets its lowest bit set before updateChangedFlags, just as in the header
        // and row holders.
        ChannelsScreenKt.TabletLiveLayout(this.uiState, this.channel, this.filter, this.categories, this.items, this.onCategorySelected, this.onChannelClick, this.onChannelLongClick, this.onCatchup, this.onToggleFavorite, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
