/*
 * Snapshot over an optional body source and its metadata; closing and reading are synchronized, so
 * any read after close throws.
 */
package app.cache

import coil.decode.ImageSource
import okhttp3.internal.closeQuietly
import okio.BufferedSource

class ClosableSession(
    private val delegate: BufferedSource?,
    private val headers: ImageSource.Metadata
) : Snapshot() {
    override fun headers() = headers
    private var closed: Boolean = false

    @Synchronized
    override fun close() {
        closed = true
        delegate?.let { it.closeQuietly() }
    }

    @Synchronized
    override fun bodySource(): BufferedSource {
        if (closed) throw IllegalStateException("closed")
        // A null delegate throws here even while open.
        return delegate!!
    }
}
