package app.cache;

import O2.A_2;
import O2.D_2;
import O2.p_2;

import java.io.Closeable;

public final class DiskSnapshot extends Snapshot {
    public final A_2 entry;
    public final p_2 source;
    public final String key;
    public final Closeable resource;
    public boolean closed;
    public D_2 sink;

    public DiskSnapshot(A_2 entry, p_2 source, String key, Closeable resource) {
        this.entry = entry;
        this.source = source;
        this.key = key;
        this.resource = resource;
    }

    /**
     * Always null, so callers must accept a snapshot without headers.
     */
    @Override
    public final android.support.v4.media.session.b_2 headers() {
        return null;
    }

    /**
     * closed is set first, so bodySource throws from then on. Only a non-null sink or resource is
     * passed on.
     */
    @Override
    public final synchronized void close() {
        closed = true;
        if (sink != null) {
            I0.e_2.a(sink);
        }
        if (resource != null) {
            I0.e_2.a(resource);
        }
    }

    /**
     * Opens the body on the first call and returns that same object later. Once closed, it throws
     * IllegalStateException.
     */
    @Override
    public final synchronized O2.k_2 bodySource() {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        if (sink != null) {
            return sink;
        }
        D_2 src = android.support.v4.media.session.b_2.i(source.k(entry));
        sink = src;
        return src;
    }
}
