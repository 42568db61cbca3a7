/*
 * Lifecycle observer whose behavior is fixed by the kind given at construction. Kind 0 ignores
 * every event except ON_STOP, on which it cancels pending input events on the activity's decor
 * view. Any other kind forwards each event, with its source, to ActivityStateHandler.handle.
 */
package app.ui.lifecycle;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class StopEventObserver implements LifecycleEventObserver {
    public final int kind;
    public final FragmentActivity activity;

    @Override
    public final void onStateChanged(final LifecycleOwner source, final Lifecycle.Event event) {
        switch (kind) {
            case 0: {
                Activity activity = this.activity;
                // Once the activity stops, drop input events still queued on its decor view.
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        // peekDecorView, unlike getDecorView, does not create a decor view, so an
                        // activity that never built one is left untouched.
                        View view = window.peekDecorView();
                        if (view != null) {
                            view.cancelPendingInputEvents();
                        }
                    }
                }
                return;
            }
            default:
                ActivityStateHandler.handle(this.activity, source, event);
                return;
        }
    }

    public StopEventObserver(final FragmentActivity $activity, final int kind) {
        this.kind = kind;
        this.activity = $activity;
    }
}
