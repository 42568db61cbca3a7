package app.series

import app.ui.player.PosterItem

// Maps a poster to the value stored for its id; both kinds use the same lookup.
private class PosterCategoryLookup(
    private val idMap: Map<Int?, Int?>,
    private val kind: Int,
) : (PosterItem) -> Int? {
    override fun invoke(poster: PosterItem): Int? = when (kind) {
        // Yields null when the id is absent or maps to null.
        0 -> idMap[poster.id]
        else -> idMap[poster.id]
    }
}
