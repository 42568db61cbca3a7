/*
 * Bundles the arguments for one of four composables and replays the call when invoked with a
 * Composer: the home VOD card content, the profile info card, the catch-up options dialog, or an
 * icon action button. Each constructor fixes kind, and the Object fields hold a different type per
 * kind. The casts in invoke therefore match only the combination that the same constructor stored.
 */
package app.compose.wrappers;

import app.profile.ui.ProfileScreenKt;
import app.ui.channels.ChannelsScreenKt;
import app.ui.browse.IconButtons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableArgsWrapper implements Function2 {
    // Selects which composable this wrapper calls
    public final int kind;
    public final int count;
    public final String label;
    /**
     * Holds a Function0 for kinds 0, 2 and 3, but a Set for kind 1.
     */
    public final Object onClick;
    /**
     * Holds a String for kind 0, a List for kind 1, a Function2 for kind 2 and a Modifier for kind
     * 3.
     */
    public final Object items;
    public final int flags;

    public ComposableArgsWrapper(int count, String label, Function0 onClick, Modifier items, int flags) {
        kind = 3;
        this.count = count;
        this.label = label;
        this.onClick = onClick;
        this.items = items;
        this.flags = flags;
    }

    public ComposableArgsWrapper(String label, int count, Function0 onClick, Function2 items, int flags) {
        kind = 2;
        this.label = label;
        this.count = count;
        this.onClick = onClick;
        this.items = items;
        this.flags = flags;
    }

    public ComposableArgsWrapper(String label, String items, int count, Function0 onClick, int flags) {
        kind = 0;
        this.label = label;
        this.items = items;
        this.count = count;
        this.onClick = onClick;
        this.flags = flags;
    }

    public ComposableArgsWrapper(String label, List items, Set onClick, int count, int flags) {
        kind = 1;
        this.label = label;
        this.items = items;
        this.onClick = onClick;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                HomeScreenKt.VodMiniCardContent(this.label, (String)this.items, this.count, (Function0)this.onClick, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            case 1: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                // For kind 1 the roles swap: count supplies the change mask that gets bit 0 set,
                // while flags is passed unchanged as the last argument. Example: count 2 and flags
                // 4 call InfoCard with updateChangedFlags(3) and 4.
                ProfileScreenKt.InfoCard(this.label, (List)this.items, (Set)this.onClick, c, RecomposeScopeImplKt.updateChangedFlags(this.count | 1), this.flags);
                return Unit.INSTANCE;
            }

            case 2: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                ChannelsScreenKt.CatchupOptionsDialog(this.label, this.count, (Function0)this.onClick, (Function2)this.items, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            // Only the first constructor stores kind 3, so only those instances reach this branch.
            default: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                IconButtons.ActionButton(this.count, this.label, (Function0)this.onClick, (Modifier)this.items, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
