/*
 * Callback taking a Composer and an int that renders PlayerScreenKt.trackSelectionMenu again with
 * the title, items, selected index, enabled flag and the two callbacks captured at construction.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

public final class ForwardComposable implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final List items;
    public final int selected;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final int changedFlags;
    /**
     * A second flags word, passed through as is; unlike changedFlags it gets no lowest bit and no
     * updateChangedFlags.
     */
    public final int extraFlags;
    public ForwardComposable(String title, List items, int selected, boolean enabled, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onDismiss, int changedFlags, int extraFlags) {
        this.title = title;
        this.items = items;
        this.selected = selected;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only changedFlags is adjusted: stored 0 goes out as updateChangedFlags(1), while
        // extraFlags keeps its stored value.
        PlayerScreenKt.trackSelectionMenu(title, items, selected, enabled, onSelect, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraFlags);
        return Unit.INSTANCE;
    }
}
