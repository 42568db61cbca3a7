/*
 * Keeps the two spacer items as values, created once, which searchResults passes to item(content =
 * ...).
 */
package ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Items of the results list that hold no data: the gap between the sections and the end. */
object SearchListParts {
    val separator: @Composable LazyItemScope.() -> Unit = { SpacerLargeItem() }
    val footer: @Composable LazyItemScope.() -> Unit = { SpacerSmallItem() }
}
