package com.torratro.player.data

/**
 * Guarda una URL de catchup pendiente asociada a un item id, para que se
 * consuma una sola vez.
 */
object CatchupHolder {
    @Volatile private var pending: Pair<Int, String>? = null

    fun set(id: Int, url: String) {
        pending = id to url
    }

    /** Devuelve la URL si corresponde al item id y la consume; si no, null. */
    fun consume(id: Int): String? {
        val p = pending ?: return null
        // A pending URL for another id stays stored; only a matching id clears it.
        if (p.first != id) return null
        pending = null
        return p.second
    }
}
