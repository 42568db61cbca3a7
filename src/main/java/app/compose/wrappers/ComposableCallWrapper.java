package app.compose.wrappers;

import app.player.ui.PlayerScreenKt;
import app.ui.browse.SidebarGridBrowseKt;
import app.ui.browse.ToolbarState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import T1.q_2;
import g2.a_2;
import g2.c_2;
import g2.e_2;

/**
 * Restart lambda for three composables. Each constructor fixes kind, and invoke casts subtitle and
 * extra back to the types that constructor accepted.
 */
public final class ComposableCallWrapper implements e_2 {
    // Selects which composable this wrapper calls
    public final int kind;
    public final String title;
    public final int index;
    public final Object subtitle;
    public final a_2 onClick;
    public final Object extra;
    public final int flags;

    public ComposableCallWrapper(String title, int index, String subtitle, a_2 onClick, a_2 extra, int flags) {
        kind = 0;
        this.title = title;
        this.index = index;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.extra = extra;
        this.flags = flags;
    }

    public ComposableCallWrapper(String title, c_2 subtitle, ToolbarState extra, a_2 onClick, int index, int flags) {
        kind = 2;
        this.title = title;
        this.subtitle = subtitle;
        this.extra = extra;
        this.onClick = onClick;
        this.index = index;
        this.flags = flags;
    }

    public ComposableCallWrapper(String title, String subtitle, a_2 onClick, String extra, int index, int flags) {
        kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.extra = extra;
        this.index = index;
        this.flags = flags;
    }

    /**
     * The second argument is unboxed and then discarded, so a null or non-Integer throws here. The
     * stored mask is passed instead, with bit 0 set so the restarted call is forced to run.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                HomeScreenKt.UpdateDialog(this.title, this.index, (String)this.subtitle, this.onClick, (a_2)this.extra, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return q_2.a;
            }

            case 1: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                // In this kind index holds the changed mask and gets bit 0, while flags is passed
                // through unchanged as the last argument.
                PlayerScreenKt.showDebugErrorPanel(this.title, (String)this.subtitle, this.onClick, (String)this.extra, c, RecomposeScopeImplKt.updateChangedFlags(this.index | 1), this.flags);
                return q_2.a;
            }

            default: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                SidebarGridBrowseKt.browseToolbar(this.title, (c_2)this.subtitle, (ToolbarState)this.extra, this.onClick, this.index, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return q_2.a;
            }
        }
    }
}
