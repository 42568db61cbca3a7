package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that re-runs securityPanel with the captured arguments.
 */
public final class ToggleSectionRestarter implements g2.e_2 {
    public final g2.c_2 $onValueChange;
    public final boolean $thirdEnabled;
    public final int $$changed;
    public final boolean $$default;

    public ToggleSectionRestarter(boolean defaultValue, boolean thirdEnabled, g2.c_2 onValueChange, int changed) {
        this.$$default = defaultValue;
        this.$thirdEnabled = thirdEnabled;
        this.$onValueChange = onValueChange;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // OR-ing 1 sets Compose's force bit so the panel recomposes instead of skipping; the
        // passed int is ignored.
        SettingsScreenKt.securityPanel(this.$$default, this.$thirdEnabled, this.$onValueChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return T1.q_2.a;
    }
}
