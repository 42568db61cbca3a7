package app.ui.lifecycle;

import kotlin.jvm.functions.Function0;

public final class IntPair {
    public final int first;
    public final int second;

    // The callback is accepted but not stored.
    public IntPair(final int first, final int second, final Function0 callback) {
        this.first = first;
        this.second = second;
    }
}
