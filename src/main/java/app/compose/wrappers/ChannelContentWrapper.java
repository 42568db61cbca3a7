/*
 * Redraws one channel item on demand: when invoked with a Composer, it calls the home-screen mini
 * card for kind 0 or the search-screen row for any other kind. Each call passes the stored
 * channel, click action and change mask.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torratro.player.data.api.ChannelData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.search.SearchScreenKt;

public final class ChannelContentWrapper implements Function2 {
    // Selects which composable this wrapper calls
    public final int kind;
    public final ChannelData channel;
    public final Function0 onAction;
    public final int flags;

    public ChannelContentWrapper(ChannelData channel, Function0 onAction, int flags, int kind) {
        this.kind = kind;
        this.channel = channel;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                // The stored mask is ORed with 1, which sets bit 0, the bit Compose uses to force
                // recomposition, and is then passed through updateChangedFlags; for example, flags
                // 6 becomes 7 before normalising. The int that invoke receives only has to be an
                // Integer, because the mask comes from the field.
                HomeScreenKt.LiveChannelMiniCard(this.channel, this.onAction, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            default: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                SearchScreenKt.channelRow(this.channel, this.onAction, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
