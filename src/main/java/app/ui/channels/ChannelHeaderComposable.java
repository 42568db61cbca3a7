/*
 * Holds every argument of AccordionHeader so the header can be drawn again with the same values.
 * invoke receives the Composer and passes the stored title, count, enabled and visible flags,
 * modifier and click handler on unchanged.
 */
package app.ui.channels;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChannelHeaderComposable implements Function2 {
    public final Integer count;
    public final Function0 onClick;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final Modifier modifier;
    public final String title;
    public final int changed;
    public final int changedFlags;

    public ChannelHeaderComposable(String title, Integer count, boolean isEnabled, boolean isVisible, Modifier modifier, Function0 onClick, int changed, int changedFlags) {
        this.title = title;
        this.count = count;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object obj_) {
        // The second argument must be an Integer: it is cast and then dropped, and a null or a
        // non-Integer there throws.
        Composer composer = (Composer) p1;
        ((Integer) obj_).getClass();
        // The stored changed mask gets its lowest bit set before it goes through
        // updateChangedFlags, while changedFlags is passed exactly as stored.
        ChannelsScreenKt.AccordionHeader(this.title, this.count, this.isEnabled, this.isVisible, this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
