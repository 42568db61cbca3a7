package app.ui.lifecycle;

import functions.Callback;

public final class IntPair {
    public final int first;
    public final int second;

    // The callback is accepted but not stored.
    public IntPair(final int first, final int second, final Callback callback) {
        this.first = first;
        this.second = second;
    }
}
