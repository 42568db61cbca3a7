/*
 * Adapts one Compose MutableState into a single-argument callback whose id picks how the incoming
 * value is cast and stored.
 */
package app.playlists.actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class StateSetterCallback(state: MutableState<*>, private val id: Int) :
    Function1<Any, Unit> {
    @Suppress("UNCHECKED_CAST")
    private val state = state as MutableState<Any?>

    override fun invoke(p1: Any) {
        // Ids 0–6 and 11 expect a String and 7–10 an Int. Any id past 13 or below 0 expects a
        // Boolean. A value of another type throws ClassCastException here.
        when (id) {
            0 -> state.value = p1 as String
            1 -> state.value = p1 as String
            2 -> state.value = p1 as String
            3 -> state.value = p1 as String
            4 -> state.value = p1 as String
            5 -> state.value = p1 as String
            6 -> state.value = p1 as String
            7 -> state.value = p1 as Int
            8 -> state.value = p1 as Int
            9 -> state.value = p1 as Int
            10 -> state.value = p1 as Int
            11 -> state.value = p1 as String
            // Ids 12 and 13 take a FocusState. Id 12 mirrors focus, while id 13 only writes false
            // when focus is lost and never sets true.
            12 -> state.value = (p1 as FocusState).isFocused
            13 -> if (!(p1 as FocusState).isFocused) state.value = false
            else -> state.value = p1 as Boolean
        }
    }
}
