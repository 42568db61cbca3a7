/*
 * Adds one sidebar row per group to a lazy list and marks the row whose id matches the shared
 * selection.
 */
package app.ui.browse

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

fun LazyListScope.sidebarGroupItems(groups: List<Pair<Int, String>>, selectedSidebarGroupId: MutableState<Int>) {
    // Group ids are the item keys, so they must be unique in the list; a click writes that id back
    // to the shared state.
    items(
        count = groups.size,
        key = { index -> groups[index].first }
    ) { index ->
        val (id, name) = groups[index]
        SidebarItem(
            name = name,
            selected = selectedSidebarGroupId.value == id,
            onClick = { selectedSidebarGroupId.value = id }
        )
    }
}
