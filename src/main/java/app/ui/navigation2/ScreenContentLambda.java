/*
 * Recomposition entry point that calls one composable again with the arguments it captured. Kind 0
 * renders a rail item from a navigation entry, and any other kind renders a poster card. In both
 * branches the content field is cast to the type that branch needs, so kind and content must agree
 * or the cast throws.
 */
package app.ui.navigation2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.browse.SidebarGridBrowseKt;
import common.UnitValue;
import functions.Callback;
import functions.ComposableContent;
import app.ui.player.PosterItem;

public final class ScreenContentLambda implements ComposableContent {
    public final int changedFlagsSeed;
    public final Object content;
    public final Callback action;
    public final boolean hasCriticalFlag;
    /**
     * Only 0 selects the rail item; every other value, including negatives, selects the poster
     * card.
     */
    public final int kind;

    public ScreenContentLambda(Object content, boolean hasCriticalFlag, Callback action, int changedFlagsSeed, int kind) {
        this.kind = kind;
        this.content = content;
        this.hasCriticalFlag = hasCriticalFlag;
        this.action = action;
        this.changedFlagsSeed = changedFlagsSeed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int switchResult = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (switchResult) {
            case 0:
                {
                    // The captured flags get their lowest bit set before updateChangedFlags
                    // adjusts them for the call, so seed 6 is passed in as 7.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsSeed | 1);
                    AppNavigation.RailItem((NavigationEntry) this.content, this.hasCriticalFlag, this.action, composer, updateChangedFlags);
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsSeed | 1);
                    SidebarGridBrowseKt.PosterCard((PosterItem) this.content, this.hasCriticalFlag, this.action, composer, updateChangedFlags);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
