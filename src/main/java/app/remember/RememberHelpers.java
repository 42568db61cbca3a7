/*
 * Moves the Composer from one replace group to the next and returns the stored slot value.
 */
package app.remember;

import androidx.compose.runtime.Composer;

/** Remember-slot steps of the lowered destination bodies in NavGraphComposable. */
public final class RememberHelpers {
    private RememberHelpers() {
    }

    /** Closes the previous remember group, opens the next one under key and reads its slot. */
    public static Object restartGroupRememberedValue(Composer composer, int key) {
        // The previous group must end before the next starts, or group nesting is unbalanced.
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
