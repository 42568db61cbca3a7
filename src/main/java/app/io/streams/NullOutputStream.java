/*
 * Output stream that discards every byte written to it, though the array overloads still reject a
 * null array or an out-of-range slice.
 */
package app.io.streams;

import com.google.common.base.Preconditions;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
    @Override
    public final void write(int b) {
    }

    @Override
    public final void write(byte[] bytes) {
        bytes.getClass();
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) {
        bytes.getClass();
        // Throws IndexOutOfBoundsException unless 0 <= offset <= offset + length <= bytes.length.
        Preconditions.checkPositionIndexes(offset, length + offset, bytes.length);
    }

    @Override
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }
}
