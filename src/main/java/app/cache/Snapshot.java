package app.cache;

import java.io.Closeable;

/**
 * Closeable. What bodySource returns and what close releases are left to subclasses.
 */
public abstract class Snapshot implements Closeable {
    public abstract O2.k_2 bodySource();

    public abstract android.support.v4.media.session.b_2 headers();
}
