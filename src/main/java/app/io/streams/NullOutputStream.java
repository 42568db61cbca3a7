package app.io.streams;

import I2.m_2;

import java.io.OutputStream;

/**
 * Discards every byte written; the array overloads still look at their arguments before
 * discarding.
 */
public final class NullOutputStream extends OutputStream {
    @Override
    public final void write(int b) {
    }

    @Override
    public final void write(byte[] bytes) {
        // getClass() throws NullPointerException for a null array, so null is rejected even though
        // nothing is written.
        bytes.getClass();
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) {
        bytes.getClass();
        m_2.j(offset, length + offset, bytes.length);
    }

    @Override
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }
}
