/*
 * Draws one of two sets of menu entries, chosen by mode. Mode 0 gives the category sidebar's "all"
 * entry, and any other mode gives one dropdown item per EPG channel. The untyped fields mean
 * different things per mode, so source, selected and state must hold the types that mode casts to,
 * or the casts fail at runtime.
 */
package app.ui.channels

import app.compose.wrappers.ActionLambda
import app.epg.EpgState
import app.player.ui.ConstantIntInvoker
import app.playlists.actions.TabsAndTextLambda
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.torratro.player.ui.epg.EpgViewModel

internal class SidebarMenuItems(
    private val source: Any?,
    private val selected: Any?,
    private val state: Any?,
    private val mode: Int
) : @Composable (Any?) -> Unit {

    @Composable
    override fun invoke(scope: Any?) {
        when (mode) {
            // The count is the value stored under the null key, which is null when absent. The
            // entry counts as selected when selected is null. Its handler is remembered per state
            // and wraps it, cast to (Int?) -> Unit, with the constant 17.
            0 -> CategorySidebarItem(
                name = "Toate",
                count = (source as Map<Int?, Int>)[null],
                isSelected = (selected as Int?) == null,
                onClick = remember(state) { ConstantIntInvoker(state as (Int?) -> Unit, 17) }
            )
            else -> {
                val epgVm = selected as EpgViewModel
                for (ch in (source as EpgState).channels) {
                    // Each channel's click handler is remembered per view model and channel, and
                    // also takes state as a MutableState.
                    DropdownMenuItem(
                        text = TabsAndTextLambda(ch, 2) as @Composable () -> Unit,
                        onClick = remember(epgVm, ch) { ActionLambda(epgVm, ch, state as MutableState<*>, 8) }
                    )
                }
            }
        }
    }
}

/** The names its callers use: the EPG channel menu and the category sidebar header. */
internal typealias ItemLambda = SidebarMenuItems
internal typealias CategoryListHeader = SidebarMenuItems
