/*
 * Adds one category chip per category to a lazy list and marks the chip whose id matches the
 * shared selection.
 */
package app.ui.browse

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

fun LazyListScope.categoryItems(categories: List<Pair<Int, String>>, selectedCategoryId: MutableState<Int>) {
    // Category ids are the item keys, so they must be unique; a click writes that id into the
    // shared state.
    items(
        count = categories.size,
        key = { index -> categories[index].first }
    ) { index ->
        val (id, name) = categories[index]
        CategoryChip(
            name = name,
            selected = selectedCategoryId.value == id,
            onClick = { selectedCategoryId.value = id }
        )
    }
}
