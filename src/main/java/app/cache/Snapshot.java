package app.cache;

import java.io.Closeable;

/**
 * Closeable base for cache entries that exposes a buffered body source and metadata, which a
 * subclass may return as null.
 */
public abstract class Snapshot implements Closeable {
    public abstract okio.BufferedSource bodySource() throws java.io.IOException;

    public abstract coil.decode.ImageSource.Metadata headers();
}
