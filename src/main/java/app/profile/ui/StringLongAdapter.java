/*
 * Restart callback that calls the avatar card again with the primary text, color and secondary
 * text it captured.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.Unit;
import app.functions.Function2;

public final class StringLongAdapter implements Function2 {
    public final int changed;
    public final String text;
    public final long color;
    public final String secondaryText;

    /**
     * The constructor takes both strings first, but AvatarCard receives text, color, then
     * secondaryText.
     */
    public StringLongAdapter(String text, String secondaryText, int changed, long color) {
        this.text = text;
        this.color = color;
        this.secondaryText = secondaryText;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed mask has its lowest bit set before updateChangedFlags.
        ProfileScreenKt.AvatarCard(this.text, this.color, this.secondaryText, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
