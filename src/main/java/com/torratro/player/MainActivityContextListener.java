package com.torratro.player;

// Injects the activity once its context becomes available.
public final class MainActivityContextListener implements f.b_2 {
    public final MainActivity mainActivity;

    public MainActivityContextListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void a(d.o_2 context) {
        // inject ignores every call after the first, so repeated callbacks are harmless.
        mainActivity.inject();
    }
}
