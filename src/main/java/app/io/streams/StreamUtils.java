/*
 * Reads an input stream to its end into one byte array: toByteArray fills a queue of growing
 * chunks, then joinChunks copies the filled prefix of those chunks into a single array of exactly
 * the size read.
 */
package app.io.streams;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class StreamUtils {
    // Concatenates the queued chunks into one array of exactly totalLength bytes.
    public static byte[] joinChunks(ArrayDeque<byte[]> deque, int totalLength) {
        if (deque.isEmpty()) {
            return new byte[0];
        }
        byte[] first = deque.remove();
        if (first.length == totalLength) {
            return first;
        }
        // Example: 300 bytes read into chunks of 128 and 512 take all 128 of the first, then 172
        // of the second.
        int remaining = totalLength - first.length;
        byte[] result = Arrays.copyOf(first, totalLength);
        while (remaining > 0) {
            byte[] next = deque.remove();
            // The last chunk may be only partly filled, so only the remaining byte count is taken
            // from it.
            int count = Math.min(remaining, next.length);
            System.arraycopy(next, 0, result, totalLength - remaining, count);
            remaining -= count;
        }
        return result;
    }

    public static byte[] toByteArray(InputStream inputStream) throws IOException {
        inputStream.getClass();
        ArrayDeque<byte[]> arrayDeque = new ArrayDeque<>(20);
        // Integer.highestOneBit(0) is 0, so the first chunk is 128 bytes.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int total = 0;
        // The total is capped at 2147483639, which is Integer.MAX_VALUE minus 8.
        while (total < 2147483639) {
            int chunkSize = Math.min(bufferSize, 2147483639 - total);
            byte[] chunk = new byte[chunkSize];
            arrayDeque.add(chunk);
            int offset = 0;
            while (offset < chunkSize) {
                int read = inputStream.read(chunk, offset, chunkSize - offset);
                if (read == -1) {
                    return joinChunks(arrayDeque, total);
                }
                offset += read;
                total += read;
            }
            // Grow the next chunk, faster while it is still small.
            bufferSize = com.google.common.primitives.Ints.saturatedCast((long) bufferSize * (bufferSize < 4096 ? 4 : 2));
        }
        // Once the cap is filled, one more read tells a stream that exactly fills it apart from
        // one that is too large.
        if (inputStream.read() == -1) {
            return joinChunks(arrayDeque, 2147483639);
        }
        throw new OutOfMemoryError("input is too large to fit in a byte array");
    }
}
