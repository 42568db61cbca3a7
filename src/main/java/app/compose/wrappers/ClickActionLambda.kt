/*
 * Runs one of six zero-argument click actions, chosen by kind, on a target and a payload that each
 * branch casts. Kinds 1 and 2 navigate a NavController to a nav item's route, kind 3 clears a flag
 * and logs out, and kind 4 toggles a category state. Any kind above 4 selects an EPG date.
 */
package app.compose.wrappers

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.settings.setBooleanState
import app.ui.navigation2.BottomNavItem
import app.ui.navigation2.NavHostAction
import app.ui.navigation2.RailNavItem
import com.torratro.player.ui.epg.EpgViewModel
import com.torratro.player.ui.settings.SettingsViewModel
import java.time.LocalDate

/**
 * Zero-arg click/action lambda. kind: 0=close dialog and finish the activity,
 * 1=rail nav item click, 2=bottom nav item click, 3=log out,
 * 4=toggle the Int.MIN_VALUE category selection, 5=select EPG date.
 */
class ClickActionLambda(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // The dialog state is cleared first. The safe cast means a target that is not an
            // Activity only closes the dialog.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (payload as MutableState<Boolean>).value = false
                (target as? Activity)?.finish()
            }
            // Options come from a NavHostAction built on the same controller; the bottom-nav
            // branch passes 3 instead of 2.
            1 -> (target as NavController).navigate(
                (payload as RailNavItem).destination.route, navOptions(NavHostAction(target, 2))
            )
            2 -> (target as NavController).navigate(
                (payload as BottomNavItem).destination.route, navOptions(NavHostAction(target, 3))
            )
            3 -> {
                @Suppress("UNCHECKED_CAST")
                setBooleanState(payload as MutableState<Boolean>, false)
                (target as SettingsViewModel).logout()
            }
            4 -> { // category click — (callback, selected category state)
                @Suppress("UNCHECKED_CAST")
                val state = payload as MutableState<Int?>
                // If the state is not Int.MIN_VALUE, it becomes Int.MIN_VALUE and the callback
                // gets null. If it already is, it becomes null with no callback, so a second click
                // clears the selection.
                if (state.value != Int.MIN_VALUE) {
                    state.value = Int.MIN_VALUE
                    @Suppress("UNCHECKED_CAST")
                    (target as (Int?) -> Unit)(null)
                } else state.value = null
            }
            else -> { // EPG date click — (ViewModel, date)
                (target as EpgViewModel).selectDate((payload as LocalDate?)!!)
            }
        }
    }
}
