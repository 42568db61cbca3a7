/*
 * Replays a composable call that takes two strings: kind 0 draws the compact home header and any
 * other kind draws the about screen's info row. Each call passes first, second and the stored
 * change mask.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.about.ui.AboutScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringPairWrapper implements Function2 {
    // Selects which composable this wrapper calls
    public final int kind;
    public final String first;
    public final String second;
    public final int flags;

    public StringPairWrapper(int flags, int kind, String first, String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                // The mask gets bit 0 set before updateChangedFlags, so 2 becomes 3. The int
                // passed to invoke only needs to be an Integer.
                HomeScreenKt.HeaderCompact(this.first, this.second, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            default: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                AboutScreenKt.InfoRow(this.first, this.second, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
