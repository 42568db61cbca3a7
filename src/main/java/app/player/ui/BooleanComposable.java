/*
 * Callback taking a Composer and an int: each call renders PlayerScreenKt.drawCenterPlayPause
 * again with the stored flag and the stored change flags with their lowest bit set.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class BooleanComposable implements kotlin.jvm.functions.Function2 {
    public final boolean flag;
    public final int changedFlags;
    public BooleanComposable(boolean flag, int changedFlags) {
        this.flag = flag;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are ORed with 1 and then passed through updateChangedFlags, so stored flags 6
        // reach the target as updateChangedFlags(7).
        PlayerScreenKt.drawCenterPlayPause(flag, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
