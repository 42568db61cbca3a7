/*
 * Implements a one-argument callback whose behaviour is fixed by the integer branch given at
 * construction, with a single captured target that each branch casts to the type it needs. A
 * target that does not match its branch throws ClassCastException when invoked, not when
 * constructed. Most branches run a side effect on the target and return Unit. Branch 2 returns the
 * value built by PlayerDisposableEffect, branches 4 and 5 return strings, and branches 6 to 8
 * return whatever the delegated call returns.
 */
package app.login

import app.epg.EpgEntryItemContent
import app.epg.EpgState
import app.player.ui.PlayerDisposableEffect
import app.ui.navigation.ListIndexCallback
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.view.WindowManager
import com.torratro.player.MainActivity
import com.torratro.player.ui.login.LoginViewModel
import com.torratro.player.ui.parental.ParentalViewModel
import com.torratro.player.ui.search.SearchViewModel

/**
 * Single-argument callbacks that act on [target]; [branch] selects the behaviour.
 */
class ActionLambda(private val target: Any?, private val branch: Int) : (Any?) -> Any? {

    /**
     * Binds the function to branch 7, so invoke ignores its argument and returns the wrapped
     * function's result.
     */
    constructor(next: () -> Any?) : this(next, 7)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (branch) {
        // The argument is ignored; each call moves focus one step down.
        0 -> {
            (target as FocusManager).moveFocus(FocusDirection.Down)
            Unit
        }
        1 -> {
            (target as ParentalViewModel).toggleEnabled(p1 as Boolean)
            Unit
        }
        2 -> {
            // Player screen: force landscape, keep the screen on and flag the activity
            val context = target as Context
            // For a non-Activity context, every step that needs the activity is skipped, but
            // PlayerDisposableEffect is still built with a null activity and a null orientation.
            val activity = if (context is Activity) context else null
            // Read before landscape is requested, so the value passed to PlayerDisposableEffect is
            // the orientation that was in force before this call.
            val orientation = activity?.requestedOrientation
            if (activity != null) {
                try {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } catch (e: Exception) {
                    // Orientation change is optional.
                }
            }
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            (activity as? MainActivity)?.setInPlayerScreen(true)
            PlayerDisposableEffect(0, activity, orientation)
        }
        3 -> {
            (target as SearchViewModel).search(p1 as String)
            Unit
        }
        // Renders one element for a collection's string form; the identity check stops a
        // collection that contains itself from recursing. A null element becomes "null".
        4 -> if (p1 === target as kotlin.collections.AbstractCollection<*>) "(this Collection)" else p1.toString()
        // Renders a map entry as key=value, e.g. key 1 with value "a" gives "1=a"; a key or value
        // that is the map itself is written as "(this Map)" to avoid recursion.
        5 -> {
            val entry = p1 as Map.Entry<*, *>
            val map = target as kotlin.collections.AbstractMap<*, *>
            val key = entry.key
            val builder = StringBuilder()
                .append(if (key === map) "(this Map)" else key.toString())
                .append('=')
            val value = entry.value
            builder.append(if (value !== map) value.toString() else "(this Map)").toString()
        }
        6 -> MainActivity.handleString(target as MainActivity, p1 as String)
        7 -> (target as () -> Any?).invoke()
        8 -> (target as p2.g_2).f(p1 as Int)
        9 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            receiver.contentDescription = target as String
            receiver.role = Role.Image
            Unit
        }
        10 -> {
            (target as x0.g_2).l_2 = true
            Unit
        }
        11 -> {
            (target as LoginViewModel).login()
            Unit
        }
        else -> {
            // Reached for any branch other than 0 to 11. One lazy item is emitted per EPG entry,
            // with a null key and a content type supplied by ListIndexCallback.
            val scope = p1 as LazyListScope
            val entries = (target as EpgState).entries
            scope.items(
                entries.size,
                null,
                ListIndexCallback(entries, 24),
                composableLambdaInstance(-632812321, true, EpgEntryItemContent(entries))
                    as @Composable LazyItemScope.(Int) -> Unit
            )
            Unit
        }
    }
}
