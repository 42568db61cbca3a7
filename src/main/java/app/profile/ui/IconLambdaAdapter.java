/*
 * Restart callback for two composables that take a label, icon, modifier and click handler:
 * variant 0 re-invokes the profile quick action card, and any other value the channels action
 * button. Both receive the captured mask with its lowest bit set, passed through
 * updateChangedFlags.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.core.Unit;
import app.functions.Function0;
import app.functions.Function2;
import app.ui.channels.ChannelsScreenKt;

public final class IconLambdaAdapter implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final Function0 onClick;
    public final String label;
    public final ImageVector icon;
    public final int changed;

    /**
     * The argument order differs from the field order, and variant comes last.
     */
    public IconLambdaAdapter(String label, ImageVector icon, Modifier modifier, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.label = label;
        this.icon = icon;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The integer argument is only cast and null-checked, so a null or non-Integer
                // value throws before the composable runs.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ProfileScreenKt.QuickActionCard(this.label, this.icon, this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ChannelsScreenKt.ActionButton(this.label, this.icon, this.modifier, this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
