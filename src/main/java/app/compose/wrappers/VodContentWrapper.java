/*
 * Replays a VOD item composable with a stored VodData and click action: kind 0 draws the home mini
 * card, and any other kind draws the search-result row.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torratro.player.data.api.VodData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.search.SearchScreenKt;

public final class VodContentWrapper implements Function2 {
    // Selects which composable this wrapper calls
    public final int kind;
    public final VodData data;
    public final Function0 onAction;
    /**
     * Change mask captured at construction; both branches set bit 0 on it, so 0 becomes 1, and
     * pass it through updateChangedFlags.
     */
    public final int flags;

    public VodContentWrapper(VodData data, Function0 onAction, int flags, int kind) {
        this.kind = kind;
        this.data = data;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0: {
                // Casting arg0 to Composer and arg1 to Integer means an argument of the wrong type
                // throws before anything is drawn.
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                HomeScreenKt.VodMiniCard(this.data, this.onAction, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            default: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                SearchScreenKt.vodRow(this.data, this.onAction, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
