package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import app.ui.browse.LoadingStateKt;

import T1.c_2;
import T1.q_2;
import g2.a_2;
import g2.e_2;

/**
 * content and background are declared with the T1 c_2 type. They hold a_2 values for kind 0, and
 * an e_2 and a ComposableLambda for kind 1. invoke casts them back, so the constructor used
 * decides which casts succeed.
 */
public final class ComposableFormWrapper implements e_2 {
    // Selects which composable this wrapper calls
    public final int kind;
    public final String label;
    public final Object extra;
    public final a_2 onClick;
    public final c_2 content;
    public final c_2 background;
    public final boolean enabled;
    public final int flags;

    /**
     * extra is a String in this kind and a Modifier in the other, and invoke casts it accordingly.
     */
    public ComposableFormWrapper(String label, String extra, a_2 onClick, a_2 content, a_2 background, boolean enabled, int flags) {
        kind = 0;
        this.label = label;
        this.extra = extra;
        this.onClick = onClick;
        this.content = content;
        this.background = background;
        this.enabled = enabled;
        this.flags = flags;
    }

    public ComposableFormWrapper(boolean enabled, String label, a_2 onClick, Modifier extra, e_2 content, ComposableLambda background, int flags) {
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
                HomeScreenKt.HeaderBar(this.label, (String)this.extra, this.onClick, (a_2)this.content, (a_2)this.background, this.enabled, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return q_2.a;
            }

            default: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                LoadingStateKt.LoadingState(this.enabled, this.label, this.onClick, (Modifier)this.extra, (e_2)this.content, (ComposableLambda)this.background, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return q_2.a;
            }
        }
    }
}
