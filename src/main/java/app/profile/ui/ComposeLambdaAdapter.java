/*
 * Restart callback that re-invokes one of two badge composables with the label, color and changed
 * mask it captured; variant 0 picks the profile status badge, and any other value picks the
 * channels badge.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.Unit;
import app.functions.Function2;
import app.ui.channels.ChannelsScreenKt;

public final class ComposeLambdaAdapter implements Function2 {
    public final int variant;
    public final int changed;
    public final long color;
    public final String label;

    public ComposeLambdaAdapter(int changed, int variant, long color, String label) {
        this.variant = variant;
        this.label = label;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The second argument is cast and unboxed but not used, so a non-Integer value
                // fails with ClassCastException.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored mask gets its lowest bit set before updateChangedFlags, and the
                // result goes in as the new changed argument.
                ProfileScreenKt.StatusBadge(this.label, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ChannelsScreenKt.Badge(this.label, this.color, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
