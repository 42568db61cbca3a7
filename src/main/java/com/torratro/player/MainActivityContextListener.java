/*
 * Calls MainActivity.inject() from the context-available callback. The listener keeps a strong
 * reference to the activity it was built with.
 */
package com.torratro.player;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once its context becomes available.
public final class MainActivityContextListener implements OnContextAvailableListener {
    public final MainActivity mainActivity;

    public MainActivityContextListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // inject() checks its own flag, so a repeated callback does not inject twice.
        mainActivity.inject();
    }
}
