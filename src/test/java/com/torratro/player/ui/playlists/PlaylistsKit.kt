/*
 * Gives the playlists tests direct access to PlaylistManager, plus click helpers that work on
 * Compose semantics nodes. Reading and clearing run the manager's playlists flow under runBlocking
 * and take its first value. The click helpers find a node by label through AppDriver, climb to the
 * nearest ancestor with a click action and invoke that action. They then let ScreenProbe run for
 * 500 ms so the screen settles before the next step.
 */
package com.torratro.player.ui.playlists

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.torratro.player.AppDriver
import com.torratro.player.ScreenProbe
import com.torratro.player.data.PlaylistManager
import com.torratro.player.data.SavedPlaylist
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlin.math.abs

/** The playlists tests' steps beside AppDriver's. */
object PlaylistsKit {
    /**
     * A getter, so each use builds a new PlaylistManager on the app context instead of holding one
     * across tests.
     */
    val playlists get() = PlaylistManager(AppDriver.context)

    /** The saved playlists as the store holds them. */
    fun saved(): List<SavedPlaylist> = runBlocking { playlists.playlists.first() }

    /** No saved playlist left from another test in this process. */
    fun noSavedPlaylists() = runBlocking { saved().forEach { playlists.removePlaylist(it.id) } }

    /**
     * Walks up the parents from [start] to the first node with an OnClick action, because a label
     * usually sits on a text node inside its clickable. Throws a NullPointerException when no
     * ancestor is clickable.
     */
    private fun clickable(start: SemanticsNode): SemanticsNode {
        var node: SemanticsNode? = start
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node!!
    }

    private fun press(node: SemanticsNode) {
        clickable(node).config[SemanticsActions.OnClick].action!!.invoke()
        ScreenProbe.run(500)
    }

    /** Clicks the last node showing [label]: in a dialog, the dialog's own. */
    fun clickLast(activity: Activity, label: String) {
        AppDriver.waitFor(activity, label)
        press(AppDriver.nodes(activity).last { label in AppDriver.labels(it) })
    }

    /** Clicks [label] in the list row that shows [row]: the one nearest to it in height. */
    fun clickInRow(activity: Activity, row: String, label: String) {
        AppDriver.waitFor(activity, row)
        val nodes = AppDriver.nodes(activity)
        // This is the row's vertical centre. The label chosen is the one whose centre is closest
        // to it: with labels centred at 300 and 420 and the row text at 410, the one at 420 is
        // pressed.
        val y = nodes.first { row in AppDriver.labels(it) }.boundsInRoot.center.y
        press(nodes.filter { label in AppDriver.labels(it) }.minBy { abs(it.boundsInRoot.center.y - y) })
    }
}
