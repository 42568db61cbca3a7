/*
 * Runs one of several click actions, chosen by kind, on three untyped slots that each branch casts
 * to the types it needs. Nothing is checked when the object is built, so a caller passing the
 * wrong objects for a kind gets a ClassCastException only when the click fires. The branches that
 * start an activity wrap startActivity in runCatching, so a failed launch is dropped instead of
 * crashing.
 */
package app.compose.wrappers

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.channels.EpgEntry2
import com.torratro.player.data.UserProfile
import com.torratro.player.data.api.CategoryData
import com.torratro.player.data.api.ChannelData as ApiChannelData
import com.torratro.player.ui.epg.EpgViewModel
import com.torratro.player.ui.home.TorratroHomeState
import com.torratro.player.ui.home.TorratroHomeViewModel
import com.torratro.player.ui.parental.ParentalViewModel
import com.torratro.player.ui.profile.ProfilePickerViewModel
import parental.ParentalMode
import parental.ParentalState

/**
 * Action lambda. kind: 0=open update link, 1=parental back (cancel PIN entry or callback),
 * 2=play URL as video (primary=url), 3=submit trimmed text with index, 4=delete profile,
 * 5=submit trimmed text, 6=programme row click, 7=category select, 8=channel select.
 */
class ActionLambda(private val primary: Any, private val secondary: Any, private val tertiary: Any, private val kind: Int) : Function0<Unit> {
    /**
     * Builds a kind-2 action with the URL as primary and the context as secondary, the two slots
     * that branch reads.
     */
    constructor(url: String, scope: AnimatedVisibilityScope, ctx: Context) : this(url, ctx, scope, 2)
    override fun invoke() {
        // Any kind outside 0 to 7 falls to the last branch, which selects the channel on the
        // EpgViewModel and sets the tertiary flag to false.
        when (kind) {
            0 -> {
                val c = secondary as Context
                @Suppress("UNCHECKED_CAST")
                val stateRef = tertiary as State<TorratroHomeState>
                (primary as TorratroHomeViewModel).dismissUpdateDialog()
                // updateUrl is read from the State when the click happens, so the latest value is
                // used. FLAG_ACTIVITY_NEW_TASK lets the launch work from a context that is not an
                // Activity.
                runCatching { c.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(stateRef.value.updateUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val stateRef = tertiary as State<ParentalState>
                // In every mode except Overview, back only cancels PIN entry; the secondary
                // callback runs only from Overview.
                if (stateRef.value.mode != ParentalMode.Overview) (primary as ParentalViewModel).cancelPinEntry()
                else (secondary as () -> Unit)()
            }
            2 -> {
                val c = secondary as Context
                val u = primary as String
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(u)).setDataAndType(Uri.parse(u), "video/*")
                runCatching { c.startActivity(intent) }
            }
            3 -> { // primary = callback (text, index), secondary = text state, tertiary = index state
                @Suppress("UNCHECKED_CAST")
                val c = secondary as MutableState<String>
                // Blank text is ignored. Otherwise the text is trimmed before the callback, so "
                // Ana " is passed as "Ana" with the current index.
                if (c.value.isNotBlank()) (primary as (String, Int) -> Unit)(c.value.trim(), (tertiary as MutableIntState).intValue)
            }
            4 -> { // primary=viewModel, secondary=profile, tertiary=profile state cleared afterwards
                (primary as ProfilePickerViewModel).deleteProfile((secondary as UserProfile).id)
                @Suppress("UNCHECKED_CAST")
                val stateRef = tertiary as MutableState<UserProfile?>
                stateRef.value = null
            }
            // Unlike kind 3, there is no blank check, so an empty string can reach the callback.
            // The Boolean state is set to true only after the callback returns.
            5 -> { @Suppress("UNCHECKED_CAST") val c = secondary as MutableState<String>; @Suppress("UNCHECKED_CAST") (primary as (String) -> Unit)(c.value.trim()); @Suppress("UNCHECKED_CAST") val stateRef = tertiary as MutableState<Boolean>; stateRef.value = true }
            6 -> { // primary=programme, secondary=action when live, tertiary=action when past
                val p = primary as EpgEntry2
                // Live is checked first. An entry that is neither live nor past does nothing.
                if (p.isLive) (secondary as () -> Unit)() else if (p.isPast) (tertiary as () -> Unit)()
            }
            // Clicking another category selects it and passes its id to the callback. Clicking the
            // selected one sets the state to null without a callback. For example, with 5
            // selected, clicking 5 clears the selection and clicking 7 calls the callback with 7.
            7 -> run { @Suppress("UNCHECKED_CAST") val c = tertiary as MutableState<Int?>; val cat = primary as CategoryData; if (c.value != cat.id) { c.value = cat.id; @Suppress("UNCHECKED_CAST") (secondary as (Int?) -> Unit)(cat.id) } else { c.value = null } }
            else -> run { (primary as EpgViewModel).selectChannel((secondary as ApiChannelData).id); @Suppress("UNCHECKED_CAST") (tertiary as MutableState<Boolean>).value = false }
        }
    }
}
