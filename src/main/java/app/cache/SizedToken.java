package app.cache;

/**
 * Metadata subtype carrying one immutable int size.
 */
public final class SizedToken extends coil.decode.ImageSource.Metadata {
    public final int size;

    public SizedToken(int size) {
        this.size = size;
    }
}
