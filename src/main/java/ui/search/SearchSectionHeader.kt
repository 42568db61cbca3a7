/*
 * Picks a header label that shows the item count: kind 0 for channels, any other kind for movies.
 */
package ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.SearchSectionHeader(kind: Int, items: List<Any>) {
    when (kind) {
        0 -> sectionHeader("Canale (${items.size})")
        else -> sectionHeader("Filme (${items.size})")
    }
}
