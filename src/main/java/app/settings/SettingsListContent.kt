/*
 * Builds the settings lazy list: one SettingsMenuRow per MenuItem, keyed by label, followed by a
 * single DividerItem that holds the logout button. The four item actions, the selected index and
 * the focus state are passed unchanged to every row, while only the divider item receives
 * showLogout.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

private class SettingsListContent(
    private val items: List<MenuItem>,
    private val firstItemAction: () -> Unit,
    private val secondItemAction: () -> Unit,
    private val thirdItemAction: () -> Unit,
    private val fourthItemAction: () -> Unit,
    private val selectedItem: MutableState<Int>,
    private val listFocused: State<Boolean>,
    private val showLogout: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Keying by label lets a row keep its state when the list changes. The lazy list rejects
        // two items with the same label at runtime.
        scope.items(items, key = { it.label }) { item ->
            SettingsMenuRow(
                item,
                firstItemAction,
                secondItemAction,
                thirdItemAction,
                fourthItemAction,
                selectedItem,
                listFocused,
            )
        }
        // Because it is added after the menu rows, the divider and logout button always come last.
        scope.item {
            DividerItem(showLogout)
        }
    }
}
