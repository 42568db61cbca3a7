/*
 * Cache snapshot backed by one file read through an okio FileSystem. bodySource opens the entry on
 * first use and hands back that same buffered source on later calls, while close marks the
 * snapshot closed and quietly closes that source and the extra resource. Both methods lock the
 * instance, so a close racing a first read either sees the opened body and closes it, or makes the
 * read throw.
 */
package app.cache;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Path;

import java.io.Closeable;

public final class DiskSnapshot extends Snapshot {
    public final Path entry;
    public final FileSystem fileSystem;
    public final String key;
    public final Closeable resource;
    public boolean closed;
    public BufferedSource body;

    public DiskSnapshot(Path entry, FileSystem fileSystem, String key, Closeable resource) {
        this.entry = entry;
        this.fileSystem = fileSystem;
        this.key = key;
        this.resource = resource;
    }

    @Override
    public final coil.decode.ImageSource.Metadata headers() {
        // Disk entries keep no metadata here, so headers returns null and callers must accept a
        // missing value.
        return null;
    }

    /**
     * closed is set first, so bodySource throws from then on. Only a non-null body or resource is
     * passed on.
     */
    @Override
    public final synchronized void close() {
        closed = true;
        if (body != null) {
            okhttp3.internal.Util.closeQuietly(body);
        }
        if (resource != null) {
            okhttp3.internal.Util.closeQuietly(resource);
        }
    }

    @Override
    public final synchronized BufferedSource bodySource() throws java.io.IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        if (body != null) {
            return body;
        }
        // The file is opened at most once per snapshot; the stored source is what close later
        // releases.
        BufferedSource src = okio.Okio.buffer(fileSystem.source(entry));
        body = src;
        return src;
    }
}
