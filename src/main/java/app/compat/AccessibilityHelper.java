/*
 * Thin static wrappers over platform methods found only on newer API levels; callers must reach
 * them only where the running platform has them.
 */
package app.compat;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.activity.result.ActivityResult;

public abstract class AccessibilityHelper {
    public static Object getParcelableArg(String key, Bundle bundle) {
        // Typed lookup that expects an ActivityResult and returns it as a plain Object.
        return bundle.getParcelable(key, ActivityResult.class);
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo info) {
        return info.getUniqueId();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo info) {
        return info.isTextSelectable();
    }
}
