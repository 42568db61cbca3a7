/*
 * Replays a call to one of three composables with arguments captured at construction: the home
 * update dialog, the player's debug error panel, or the browse toolbar. Each constructor sets kind
 * and stores its own types in the Object fields, and invoke casts them back in the matching
 * branch.
 */
package app.compose.wrappers;

import app.player.ui.PlayerScreenKt;
import app.ui.browse.SidebarGridBrowseKt;
import app.ui.browse.ToolbarState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableCallWrapper implements Function2 {
    // Selects which composable this wrapper calls
    public final int kind;
    public final String title;
    public final int index;
    /**
     * Holds a String for kinds 0 and 1 and a Function1 for kind 2.
     */
    public final Object subtitle;
    public final Function0 onClick;
    /**
     * Holds a Function0 for kind 0, a String for kind 1 and a ToolbarState for kind 2.
     */
    public final Object extra;
    public final int flags;

    public ComposableCallWrapper(String title, int index, String subtitle, Function0 onClick, Function0 extra, int flags) {
        kind = 0;
        this.title = title;
        this.index = index;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.extra = extra;
        this.flags = flags;
    }

    public ComposableCallWrapper(String title, Function1 subtitle, ToolbarState extra, Function0 onClick, int index, int flags) {
        kind = 2;
        this.title = title;
        this.subtitle = subtitle;
        this.extra = extra;
        this.onClick = onClick;
        this.index = index;
        this.flags = flags;
    }

    public ComposableCallWrapper(String title, String subtitle, Function0 onClick, String extra, int index, int flags) {
        kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.extra = extra;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                HomeScreenKt.UpdateDialog(this.title, this.index, (String)this.subtitle, this.onClick, (Function0)this.extra, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            // Kind 1 uses index as the change mask, with bit 0 added, and passes flags unchanged
            // as the last argument. The other kinds pass index as an ordinary argument and use
            // flags as the mask. Example: index 0 and flags 2 give updateChangedFlags(1) and 2.
            case 1: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                PlayerScreenKt.showDebugErrorPanel(this.title, (String)this.subtitle, this.onClick, (String)this.extra, c, RecomposeScopeImplKt.updateChangedFlags(this.index | 1), this.flags);
                return Unit.INSTANCE;
            }

            // Only kind 2 reaches this branch, and only the constructor that takes a ToolbarState
            // sets it.
            default: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                SidebarGridBrowseKt.browseToolbar(this.title, (Function1)this.subtitle, (ToolbarState)this.extra, this.onClick, this.index, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
