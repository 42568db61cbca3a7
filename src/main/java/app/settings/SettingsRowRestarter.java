/*
 * Callback that draws ProfileInfoCard again with the section title, icon, items, expanded set and
 * modifier pair captured at construction.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;
import java.util.Set;

public final class SettingsRowRestarter implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final int $$changedFlags;
    public final Set $expanded$delegate;
    public final List $items;
    public final kotlin.Pair $modifier;
    public final ImageVector $sectionIcon;
    public final String $sectionTitle;

    /**
     * changed and changedFlags are kept apart because they go to different parameters of
     * ProfileInfoCard.
     */
    public SettingsRowRestarter(String sectionTitle, ImageVector sectionIcon, List items, Set expanded, kotlin.Pair modifier, int changed, int changedFlags) {
        this.$sectionTitle = sectionTitle;
        this.$sectionIcon = sectionIcon;
        this.$items = items;
        this.$expanded$delegate = expanded;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Only $$changed gets its lowest bit set and passes through updateChangedFlags;
        // $$changedFlags is passed on as it was stored.
        SettingsScreenKt.ProfileInfoCard(this.$sectionTitle, this.$sectionIcon, this.$items, this.$expanded$delegate, this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
