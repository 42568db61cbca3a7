/*
 * Callback that draws IptvAccountPanel again with the item, selection and texts captured at
 * construction, taking the Composer as its first argument.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemRestarter implements kotlin.jvm.functions.Function2 {
    public final String $subtitle;
    public final String $title;
    public final IptvAccountState $item;
    public final int $$changed;
    public final boolean $selected;
    public final int $$changedFlags;

    /**
     * variant is stored as $$changedFlags and only picks a switch branch.
     */
    public ItemRestarter(IptvAccountState item, boolean selected, String title, String subtitle, int changed, int variant) {
        this.$$changedFlags = variant;
        this.$item = item;
        this.$selected = selected;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, so the value of $$changedFlags does not alter what is
        // drawn.
        switch (this.$$changedFlags) {
            case 0:
                ((Integer) obj2).intValue();
                // The second argument is only unboxed, so a non-Integer throws; $$changed has its
                // lowest bit set before it passes through updateChangedFlags.
                SettingsScreenKt.IptvAccountPanel(this.$item, this.$selected, this.$title, this.$subtitle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                SettingsScreenKt.IptvAccountPanel(this.$item, this.$selected, this.$title, this.$subtitle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
