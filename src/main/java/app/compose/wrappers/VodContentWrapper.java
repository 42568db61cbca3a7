package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torratro.player.data.api.VodData;

import T1.q_2;
import g2.a_2;
import g2.e_2;
import ui.search.SearchScreenKt;

/**
 * Kind comes straight from the caller. 0 draws VodMiniCard, and any other value, including
 * negatives, falls to vodRow.
 */
public final class VodContentWrapper implements e_2 {
    // Selects which composable this wrapper calls
    public final int kind;
    public final VodData data;
    public final a_2 onAction;
    public final int flags;

    public VodContentWrapper(VodData data, a_2 onAction, int flags, int kind) {
        this.kind = kind;
        this.data = data;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Each branch forces a rerun by setting bit 0 of the stored changed mask. The incoming
        // Integer is only unboxed.
        switch (this.kind) {
            case 0: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                HomeScreenKt.VodMiniCard(this.data, this.onAction, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return q_2.a;
            }

            default: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                SearchScreenKt.vodRow(this.data, this.onAction, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return q_2.a;
            }
        }
    }
}
