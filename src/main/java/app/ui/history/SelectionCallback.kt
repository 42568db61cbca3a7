/*
 * Click handler with no arguments whose action depends on kind. It either routes a history entry
 * to one of two Int callbacks, selects a profile and then runs a follow-up callback, or stores a
 * profile in a mutable state.
 */
package app.ui.history

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.torratro.player.data.UserProfile
import com.torratro.player.ui.profile.ProfilePickerViewModel

class SelectionCallback(val target: Any?, val value: Any?, val callback: Any?, val kind: Int) :
    Function0<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val historyItem = target as HistoryItem
                // Only the exact string "channel" goes to value; every other type, including other
                // casings, goes to callback, and both receive contentId.
                if (historyItem.type == "channel") {
                    (value as (Int) -> Unit).invoke(historyItem.contentId)
                } else {
                    (callback as (Int) -> Unit).invoke(historyItem.contentId)
                }
            }

            // The profile is selected on the view model before callback runs.
            1 -> {
                val profile = value as UserProfile
                (target as ProfilePickerViewModel).selectProfile(profile.id)
                (callback as () -> Unit).invoke()
            }

            else -> {
                // With 0 or 1 profiles nothing is stored; with 2 or more, the target profile is
                // written into the state.
                if ((value as State<List<UserProfile>>).value.size > 1) {
                    (callback as MutableState<UserProfile?>).value = target as UserProfile
                }
            }
        }
    }
}
