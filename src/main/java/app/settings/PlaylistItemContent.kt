/*
 * Renders the settings menu row at a lazy list index and highlights it when its label equals the
 * shared selected name. A click handler built from the item, the four actions and the
 * selected-name state handles the row's clicks, and an optional badge is passed on to
 * settingsMenuItem.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import callback.IndexedItemContent

private class PlaylistItemContent(
    private val items: List<MenuItem>,
    private val onActivate: () -> Unit,
    private val onConfigure: () -> Unit,
    private val onDelete: () -> Unit,
    private val onRetry: () -> Unit,
    private val selectedName: MutableState<String>,
    private val iptvState: State<SettingsUiState>
) : IndexedItemContent {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Selection is matched by label, so rows with equal labels highlight together.
        val isSelected = item.label == selectedName.value
        // The handler is rebuilt only when the item or a callback changes, because selectedName is
        // not a key.
        val clickHandler: () -> Unit = remember(item, onActivate, onConfigure, onDelete, onRetry) {
            SettingsItemClickHandler(
                item,
                onActivate,
                onConfigure,
                onDelete,
                onRetry,
                selectedName
            )
        }
        // The IPTV account entry is flagged while no playlist is assigned
        val badge =
            if (item.label == "Cont IPTV" && !iptvState.value.playlistConfigured) "!" else null
        settingsMenuItem(
            item,
            isSelected,
            clickHandler,
            badge
        )
    }
}
