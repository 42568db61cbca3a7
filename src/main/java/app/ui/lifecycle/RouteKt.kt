/*
 * Joins prefix and id with no separator, so ("player/vod/", 42) gives "player/vod/42".
 */
package app.ui.lifecycle

/** Routes that carry an id: the prefix (e.g. "player/vod/") followed by the id. */
object RouteKt {
    fun buildRoute(id: Int, prefix: String): String = prefix + id
}
