package app.cache

import O2.k_2
import android.support.v4.media.session.b_2

class ClosableSession(
    private val delegate: k_2?,
    override val headers: b_2
) : Snapshot() {
    private var closed: Boolean = false

    /**
     * Close and body access share one lock, so a read cannot interleave with close.
     */
    @Synchronized
    override fun close() {
        closed = true
        delegate?.let { I0.e_2.a(it) }
    }

    @Synchronized
    override fun bodySource(): k_2 {
        // After close the body is refused.
        if (closed) throw IllegalStateException("closed")
        return delegate!!
    }
}
