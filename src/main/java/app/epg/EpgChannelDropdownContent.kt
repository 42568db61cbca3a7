/*
 * Renders the EPG channel picker as the content of an exposed dropdown box: a read-only outlined
 * text field serving as the menu anchor, then the dropdown menu listing the choices. The class
 * itself is a composable lambda over the box scope, so an instance is passed directly as the box's
 * content. One shared expanded MutableState drives the trailing icon, the menu's visibility and
 * the dismiss action. The same state is also handed to the item lambda, together with the EPG
 * state and view model.
 */
package app.epg

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.navigation2.MultiActionLambda
import app.ui.channels.ItemLambda
import app.ui.channels.ToggleStateAction
import com.torratro.player.data.api.ChannelData
import com.torratro.player.ui.epg.EpgViewModel
import com.torratro.player.ui.theme.TorratroColors as ColorPalette

@OptIn(ExperimentalMaterial3Api::class)
internal class EpgChannelDropdownContent(
    private val channel: ChannelData?,
    private val expanded: MutableState<Boolean>,
    private val state: EpgState,
    private val viewModel: EpgViewModel
) : @Composable (ExposedDropdownMenuBoxScope) -> Unit {
    @Composable
    override fun invoke(scope: ExposedDropdownMenuBoxScope) {
        // A null channel shows the fallback label. The field is read-only and its change callback
        // is remembered, so the shown text changes only when a different channel is passed in.
        // menuAnchor ties the field to the menu's position, and it needs the box scope, hence the
        // with(scope).
        OutlinedTextField(value = channel?.name ?: "Selectează canal", onValueChange = remember { MultiActionLambda(26) as (String) -> Unit },
            modifier = with(scope) { Modifier.fillMaxWidth().menuAnchor() }, readOnly = true, trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded.value) },
            colors = OutlinedTextFieldDefaults.colors(focusedTextColor = ColorPalette.textPrimary, unfocusedTextColor = ColorPalette.textPrimary, focusedBorderColor = ColorPalette.accent, unfocusedBorderColor = ColorPalette.outline)
        )
        // The dismiss action and the item lambda both receive the same expanded state that the
        // menu reads for its visibility.
        scope.ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = remember { ToggleStateAction(expanded, 4) as () -> Unit }, containerColor = ColorPalette.background, content = { ItemLambda(state, viewModel, expanded, 1).invoke(this) })
    }
}
