/*
 * Pass-through InputStream whose reported available count stays fixed until the wrapped stream
 * signals end of data, and then drops to zero.
 */
package app.cache;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final InputStream wrapped;
    public int remaining;

    public LimitedInputStream(InputStream wrapped) {
        this.wrapped = wrapped;
        // 1073741824 is 2^30; reads never count it down, and each read variant resets it to 0 only
        // when it returns -1.
        this.remaining = 1073741824;
    }

    @Override
    public final int available() {
        // The value does not reflect how many bytes the wrapped stream really holds, only whether
        // end of data has been seen.
        return remaining;
    }

    @Override
    public final void close() throws IOException {
        wrapped.close();
    }

    @Override
    public final int read() throws IOException {
        int result = wrapped.read();
        if (result == -1) {
            remaining = 0;
        }
        return result;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        int result = wrapped.read(buffer);
        if (result == -1) {
            remaining = 0;
        }
        return result;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int result = wrapped.read(buffer, offset, length);
        if (result == -1) {
            remaining = 0;
        }
        return result;
    }

    @Override
    public final long skip(long n) throws IOException {
        // skip leaves remaining untouched, so after skipping to the end available stays nonzero
        // until a read returns -1.
        return wrapped.skip(n);
    }
}
