/*
 * Sorts by lowercased title descending or by rating descending, and any other key sorts by title
 * ascending.
 */
package app.ui.browse

import app.ui.player.PosterItem

fun sortItems(items: List<PosterItem>, sort: String): List<PosterItem> = when (sort) {
    "Z-A" -> items.sortedByDescending { it.title.lowercase() }
    "Popular" -> items.sortedByDescending { it.rating }
    else -> items.sortedBy { it.title.lowercase() }
}
