/*
 * Click callback that writes a fixed tab index into the shared MutableIntState: kind 0 writes 0
 * and any other kind writes 1, so no value other than 0 or 1 is ever written.
 */
package app.playlists.actions;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTabIndexAction implements Function0 {
    public final int kind;
    public final MutableIntState tabIndexState;

    public SetTabIndexAction(MutableIntState mutableIntState, int i) {
        this.kind = i;
        this.tabIndexState = mutableIntState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.tabIndexState.setIntValue(0);
                return Unit.INSTANCE;
            default:
                this.tabIndexState.setIntValue(1);
                return Unit.INSTANCE;
        }
    }
}
