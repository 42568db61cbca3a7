/*
 * Callback that draws SecurityPanel again with the two booleans and the value-change callback
 * captured at construction.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleSectionRestarter implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 $onValueChange;
    public final boolean $thirdEnabled;
    public final int $$changed;
    public final boolean $$default;

    /**
     * defaultValue and thirdEnabled are stored unchanged and passed to SecurityPanel in the same
     * order.
     */
    public ToggleSectionRestarter(boolean defaultValue, boolean thirdEnabled, kotlin.jvm.functions.Function1 onValueChange, int changed) {
        this.$$default = defaultValue;
        this.$thirdEnabled = thirdEnabled;
        this.$onValueChange = onValueChange;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The second argument is only unboxed; the lowest bit of $$changed is set before
        // updateChangedFlags.
        SettingsScreenKt.SecurityPanel(this.$$default, this.$thirdEnabled, this.$onValueChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
