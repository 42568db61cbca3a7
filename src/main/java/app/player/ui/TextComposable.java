/*
 * Callback taking a Composer and an int that renders one of two player composables from captured
 * arguments. The two-String constructor sets switchId 0 and targets
 * PlayerScreenKt.EpgOverlayPanel. The List constructor sets 1 and targets
 * PlayerScreenKt.speedSelectionMenu. text and callback are typed Object so each constructor can
 * store different types in them, and invoke casts them back by switchId.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

public final class TextComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by the constructors; 0 is the overlay panel, and any other value is the speed menu.
     */
    public final int switchId;
    public final Object text;
    /**
     * A String for id 0, passed as the panel's second argument, and a Function1 for id 1.
     */
    public final Object callback;
    /**
     * Passed unchanged as the float argument to whichever target runs.
     */
    public final float size;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changedFlags;

    public TextComposable(List text, float size, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function0 onClick, int changedFlags) {
        this.switchId = 1;
        this.text = text;
        this.size = size;
        this.callback = callback;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    public TextComposable(String text, String callback, float size, kotlin.jvm.functions.Function0 onClick, int changedFlags) {
        this.switchId = 0;
        this.text = text;
        this.callback = callback;
        this.size = size;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Lowest bit set, then normalized: stored flags 8 become 9 before
                // updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PlayerScreenKt.EpgOverlayPanel((String) text, (String) callback, size, onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // text must be a List here and callback a Function1, as the List constructor
                // stores them.
                PlayerScreenKt.speedSelectionMenu((List) text, size, (kotlin.jvm.functions.Function1) callback, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
