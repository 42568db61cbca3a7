package app.helpers;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Intrinsics;

/** Steps that the lowered destination bodies in NavGraphComposable share. */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** Checks the receiver and the entry like a composable lambda's parameters, then unboxes its changed flags. */
    public static int unboxDirty(Number changed, Object scope, String scopeName, Object entry, String entryName) {
        Intrinsics.checkNotNullParameter(scope, scopeName);
        Intrinsics.checkNotNullParameter(entry, entryName);
        return changed.intValue();
    }

    /** Closes the previous remember group, opens the next one under key and tells whether value changed. */
    public static boolean restartGroupChangedInstance(Composer composer, int key, Object value) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.changedInstance(value);
    }
}
