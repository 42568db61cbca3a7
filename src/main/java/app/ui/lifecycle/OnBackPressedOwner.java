/*
 * Exposes an OnBackPressedDispatcher alongside the lifecycle this owner already provides.
 */
package app.ui.lifecycle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

public interface OnBackPressedOwner extends LifecycleOwner {
      OnBackPressedDispatcher getOnBackPressedDispatcher();
}
