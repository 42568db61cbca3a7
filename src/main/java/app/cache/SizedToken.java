package app.cache;

/**
 * Its base type plus an int size fixed at construction.
 */
public final class SizedToken extends android.support.v4.media.session.b_2 {
    public final int size;

    public SizedToken(int size) {
        this.size = size;
    }
}
