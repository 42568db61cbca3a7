/*
 * Restart callback that calls the avatar canvas again with the float, parameter and changed mask
 * it captured.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.Unit;
import app.functions.Function2;

public final class FloatParamAdapter implements Function2 {
    public final int param;
    public final int changed;
    public final float value;

    public FloatParamAdapter(float value, int param, int changed) {
        this.param = param;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // param goes in the slot after the composer, ahead of the updated changed mask; the
        // integer argument is only unboxed.
        ProfileScreenKt.AvatarCanvas(this.value, composer, this.param, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
