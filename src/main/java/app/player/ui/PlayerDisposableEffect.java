/*
 * A disposal callback for three kinds of effect, chosen by mode, with first and second holding
 * that kind's two objects. Mode 0 undoes player-screen settings on an Activity: it restores the
 * saved orientation, clears keep-screen-on and tells a MainActivity that it left the player
 * screen. Mode 1 removes a lifecycle observer from a back-stack entry. Any other mode reports
 * every entry in a state-held list as done transitioning.
 */
package app.player.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.ComposeNavigator;

import androidx.lifecycle.LifecycleEventObserver;

import com.torratro.player.MainActivity;

import java.util.List;

public final class PlayerDisposableEffect implements DisposableEffectResult {
   /**
    * Selects the branch in dispose. 0 and 1 have their own branches, and every other value takes
    * the transition branch.
    */
   public final int mode;
   public final Object first;
   public final Object second;

   public PlayerDisposableEffect(int mode, Object first, Object second) {
      this.mode = mode;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void dispose() {
      switch (mode) {
         case 0: {
            Activity activity = (Activity) this.first;
            if (activity != null) {
               try {
                  // second must be an Integer or null here. Any other type throws
                  // ClassCastException inside the try, and the catch below swallows it.
                  Integer orientation = (Integer) this.second;
                  // A null saved orientation restores the unspecified orientation.
                  activity.setRequestedOrientation(orientation != null ? orientation.intValue() : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
               } catch (Exception e) {
                  // Restoring the orientation is best effort.
               }
            }
            // This step sits outside the try above, so keep-screen-on is cleared even when
            // restoring the orientation failed.
            if (activity != null) {
               Window window = activity.getWindow();
               if (window != null) {
                  window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
               }
            }
            MainActivity mainActivity;
            // Only a MainActivity receives the player-screen flag; a null activity or any other
            // activity type skips this step.
            if (activity instanceof MainActivity) {
               mainActivity = (MainActivity) activity;
            } else {
               mainActivity = null;
            }
            if (mainActivity != null) {
               mainActivity.setInPlayerScreen(false);
            }
            return;
         }
         case 1:
            ((NavBackStackEntry) this.first).getLifecycle().removeObserver((LifecycleEventObserver) this.second);
            return;
         default:
            // The State is read once, when dispose runs, and its value must be a list of entries.
            // Each entry is passed to the navigator in list order.
            for (NavBackStackEntry entry : (List<NavBackStackEntry>) ((State) this.first).getValue()) {
               ((ComposeNavigator) this.second).onTransitionComplete(entry);
            }
            return;
      }
   }
}
