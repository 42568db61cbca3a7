/*
 * A parameterless action that writes a fixed int into a MutableIntState; both kind branches store
 * the same value.
 */
package app.compose.wrappers;

import androidx.compose.runtime.MutableIntState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.profile.ui.ProfileScreenKt;

public final class SetIntStateAction implements Function0 {
    public final int kind;
    /**
     * Captured at construction, so every invoke writes the same number; 3 stays 3 however often it
     * runs.
     */
    public final int value;
    public final MutableIntState state;

    public SetIntStateAction(int value, MutableIntState state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int value = this.value;
        MutableIntState state = this.state;
        switch (this.kind) {
            case 0:
                state.setIntValue(value);
                return unit;

            default: {
                // Reading AvatarColors makes Java run ProfileScreenKt's static initialisation, if
                // it has not run yet, before the write.
                List avatarColors = ProfileScreenKt.AvatarColors;
                state.setIntValue(value);
                return unit;
            }
        }
    }
}
