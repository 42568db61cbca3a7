/*
 * Finds and presses Compose semantics nodes for switches, PIN digits and profile cards, for the
 * tests of the settings, profile and parental screens. A switch is recognised by its
 * ToggleableState, and a profile card by its long-click action. Each press invokes the node's
 * action directly instead of a touch, then runs ScreenProbe for 500 ms so the screen updates
 * before the caller's next check.
 */
package com.torratro.player.ui.settings

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.torratro.player.AppDriver
import com.torratro.player.AppDriver.labels
import com.torratro.player.AppDriver.nodes
import com.torratro.player.ScreenProbe

/** Helpers for the settings, profile and parental tests, beside AppDriver. */
object SettingsKit {
    /** The [index]th switch on screen, or null when none is laid out. */
    fun switch(activity: Activity, index: Int = 0): SemanticsNode? =
        nodes(activity).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.getOrNull(index)

    /** Clicks the [index]th switch on screen. */
    fun toggle(activity: Activity, index: Int = 0) {
        // Throws when no switch sits at [index] or when the switch has no click action.
        switch(activity, index)!!.config[SemanticsActions.OnClick].action!!.invoke()
        ScreenProbe.run(500)
    }

    /** Taps the digits of [pin] on the PIN pad. */
    fun enter(activity: Activity, pin: String) = pin.forEach { AppDriver.click(activity, it.toString()) }

    /** The card of the profile named [name]: the clickable laid out just before its name. */
    private fun card(activity: Activity, name: String): SemanticsNode {
        AppDriver.waitFor(activity, name)
        val text = nodes(activity).first { name in labels(it) }
        val row = text.parent!!.children
        // Of the siblings laid out before the name, this takes the last one with a long-click
        // action. In a row [card A, name A, card B, name B], asking for B gives card B.
        return row.take(row.indexOfFirst { it.id == text.id }).last { it.config.getOrNull(SemanticsActions.OnLongClick) != null }
    }

    fun pickProfile(activity: Activity, name: String) {
        // A plain click picks the profile, while pressProfile below long-presses the same card.
        card(activity, name).config[SemanticsActions.OnClick].action!!.invoke()
        ScreenProbe.run(500)
    }

    fun pressProfile(activity: Activity, name: String) {
        card(activity, name).config[SemanticsActions.OnLongClick].action!!.invoke()
        ScreenProbe.run(500)
    }
}
