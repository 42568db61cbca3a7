package app.cache;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Path;

import java.io.Closeable;

public final class DiskSnapshot extends Snapshot {
    public final Path entry;
    public final FileSystem source;
    public final String key;
    public final Closeable resource;
    public boolean closed;
    public BufferedSource sink;

    public DiskSnapshot(Path entry, FileSystem source, String key, Closeable resource) {
        this.entry = entry;
        this.source = source;
        this.key = key;
        this.resource = resource;
    }

    /**
     * Always null, so callers must accept a snapshot without headers.
     */
    @Override
    public final coil.decode.ImageSource.Metadata headers() {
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
            okhttp3.internal.Util.closeQuietly(sink);
        }
        if (resource != null) {
            okhttp3.internal.Util.closeQuietly(resource);
        }
    }

    /**
     * Opens the body on the first call and returns that same object later. Once closed, it throws
     * IllegalStateException.
     */
    @Override
    public final synchronized BufferedSource bodySource() throws java.io.IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        if (sink != null) {
            return sink;
        }
        BufferedSource src = okio.Okio.buffer(source.source(entry));
        sink = src;
        return src;
    }
}
