/*
 * Replays a call to either the home header bar (kind 0) or the loading-state composable (kind 1)
 * with values captured at construction. The two constructors fix kind and store different types in
 * the shared fields, which invoke casts back.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import app.ui.browse.LoadingStateKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableFormWrapper implements Function2 {
    // Selects which composable this wrapper calls
    public final int kind;
    public final String label;
    /**
     * Holds a String for kind 0 and a Modifier for kind 1.
     */
    public final Object extra;
    public final Function0 onClick;
    /**
     * Typed as the common Function supertype so it can hold a Function0 for kind 0 or a Function2
     * for kind 1; background likewise holds a Function0 or a ComposableLambda.
     */
    public final Function content;
    public final Function background;
    public final boolean enabled;
    public final int flags;

    public ComposableFormWrapper(String label, String extra, Function0 onClick, Function0 content, Function0 background, boolean enabled, int flags) {
        kind = 0;
        this.label = label;
        this.extra = extra;
        this.onClick = onClick;
        this.content = content;
        this.background = background;
        this.enabled = enabled;
        this.flags = flags;
    }

    public ComposableFormWrapper(boolean enabled, String label, Function0 onClick, Modifier extra, Function2 content, ComposableLambda background, int flags) {
        kind = 1;
        this.enabled = enabled;
        this.label = label;
        this.onClick = onClick;
        this.extra = extra;
        this.content = content;
        this.background = background;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                HomeScreenKt.HeaderBar(this.label, (String)this.extra, this.onClick, (Function0)this.content, (Function0)this.background, this.enabled, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            default: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                // The ComposableLambda stored in background is cast to Function2, which it
                // implements. A constant 0 follows the normalised change mask as the final
                // argument.
                LoadingStateKt.LoadingState(this.enabled, this.label, this.onClick, (Modifier)this.extra, (Function2)this.content, (Function2)this.background, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
                return Unit.INSTANCE;
            }
        }
    }
}
