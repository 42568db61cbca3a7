/*
 * A parameterless callback that makes one small write to a MutableState, chosen by kind. The write
 * can set true, set false, flip the current Boolean, drop the last character of a String, set
 * null, or pass the state with a fixed Boolean to a setter in PlayerScreenKt or SettingsScreenKt.
 * The state and kind are fixed at construction, so an instance repeats the same change each time
 * invoke runs, and every branch returns Unit.INSTANCE.
 */
package app.compose.wrappers;

import androidx.compose.runtime.MutableState;

import java.util.List;

import app.player.ui.PlayerScreenKt;
import app.profile.ui.ProfileScreenKt;
import app.settings.SettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateAction implements Function0 {
    // Selects which state change this action performs
    public final int kind;
    /**
     * The value type depends on kind: Boolean for the direct set and toggle cases, String for kind
     * 3, and a type that accepts null for kinds 19 and 21, which store null.
     */
    public final MutableState state;

    public BooleanStateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (this.kind) {
            case 0:
                state.setValue(true);
                return unit;

            case 1:
                state.setValue(false);
                return unit;

            // Toggling casts the current value to Boolean and unboxes it, so a null or non-Boolean
            // value throws before anything is written; true becomes false and false becomes true.
            case 2:
                state.setValue(!(Boolean)state.getValue());
                return unit;

            // Here the state holds a String, not a Boolean. An empty string is left as is and
            // never passed to dropLast.
            case 3:
                // Example: "abc" becomes "ab" after one call and "a" after two.
                if ((((String)state.getValue()).length() > 0)) {
                    state.setValue(kotlin.text.StringsKt.dropLast((String)state.getValue(), 1));
                    return unit;
                }
                return unit;

            // Kinds 4 to 7, 9, 14 and 22 to 26 do not write directly: the named helper receives
            // the state and a fixed flag, so what ends up stored is decided there.
            case 4:
                PlayerScreenKt.setEnabledFlag(state, false);
                return unit;

            case 5:
                PlayerScreenKt.setFlagState(state, false);
                return unit;

            case 6:
                PlayerScreenKt.setToggleState(state, false);
                return unit;

            case 7:
                PlayerScreenKt.setVisibleFlag(state, false);
                return unit;

            case 8:
                state.setValue(true);
                return unit;

            case 9:
                PlayerScreenKt.setFlag(state, false);
                return unit;

            case 10:
                state.setValue(false);
                return unit;

            case 11:
                state.setValue(false);
                return unit;

            case 12:
                state.setValue(!(Boolean)state.getValue());
                return unit;

            case 13:
                state.setValue(!(Boolean)state.getValue());
                return unit;

            case 14:
                PlayerScreenKt.setEnabledFlag(state, true);
                return unit;

            case 15:
                state.setValue(true);
                return unit;

            case 16:
                state.setValue(false);
                return unit;

            case 17:
                state.setValue(!(Boolean)state.getValue());
                return unit;

            case 18:
                // Boolean.FALSE is the same value that the autoboxed false in the other branches
                // produces.
                state.setValue(Boolean.FALSE);
                return unit;

            case 19:
                state.setValue(null);
                return unit;

            case 20: {
                // Reading ProfileScreenKt.AvatarColors makes Java run that class's static
                // initialisation, if it has not run yet, before the write.
                List avatarColors = ProfileScreenKt.AvatarColors;
                state.setValue(true);
                return unit;
            }

            case 21: {
                List avatarColors = ProfileScreenKt.AvatarColors;
                state.setValue(null);
                return unit;
            }

            case 22:
                SettingsScreenKt.setBooleanState(state, false);
                return unit;

            case 23:
                SettingsScreenKt.setBooleanState(state, true);
                return unit;

            case 24:
                SettingsScreenKt.setBooleanState(state, true);
                return unit;

            case 25:
                SettingsScreenKt.setBooleanState(state, false);
                return unit;

            case 26:
                SettingsScreenKt.setBooleanState(state, true);
                return unit;

            case 27:
                state.setValue(false);
                return unit;

            case 28:
                state.setValue(true);
                return unit;

            // Any kind not listed, including negative values and anything above 28, falls through
            // to here and stores false.
            default:
                state.setValue(false);
                return unit;
        }
    }
}
