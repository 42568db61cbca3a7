/*
 * Helpers that reach past Compose's test APIs into the Android view tree. Depth-first view
 * searches find the media3 PlayerView and its Player. Reflection over the platform window list
 * gathers the semantics nodes of every window, popups included. File edits change what the server
 * serves. Every wait goes through ScreenProbe.runUntil or run, so these helpers are used between a
 * ScreenProbe launch and reset.
 */
package com.torratro.player.ui.channels

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.torratro.player.AppDriver
import com.torratro.player.ScreenProbe
import java.io.File
import org.junit.Assert.assertTrue

/** Beside AppDriver, for the live TV, guide and player tests: the player on screen, keys, popup menus, stand-in data. */
object LiveTestKit {
    /**
     * Depth-first in child order, so if two PlayerViews exist, the one earlier in the tree is
     * returned.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** The PlayerView on screen (the channel preview or the player), if any. */
    fun playerView(activity: Activity): PlayerView? = find(activity.window.decorView, PlayerView::class.java)

    fun player(activity: Activity): Player? = playerView(activity)?.player

    fun streamUrl(activity: Activity) = player(activity)?.currentMediaItem?.localConfiguration?.uri?.toString()

    /** Waits until the shown player has loaded [url] (any, if null) from the stand-in and is ready or has ended. */
    fun playing(activity: Activity, url: String? = null) = assertTrue("playing $url, not ${streamUrl(activity)}", ScreenProbe.runUntil(20_000) {
        // ENDED counts as well as READY, so a stream that has already finished still passes. With
        // url null, any loaded item passes.
        player(activity)?.playbackState in setOf(Player.STATE_READY, Player.STATE_ENDED) && (url == null || streamUrl(activity) == url)
    })

    /** Presses a key (down and up) as the remote does. */
    fun key(activity: Activity, code: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        // Running 300 ms lets the app react to the key before the test goes on.
        ScreenProbe.run(300)
    }

    /** Whether a text on screen contains [part]. */
    fun shownPart(activity: Activity, part: String) = AppDriver.nodes(activity).any { node -> AppDriver.labels(node).any { part in it } }

    /** The nodes of every window, popup menus included. */
    private fun windowNodes(): List<SemanticsNode> {
        // WindowManagerGlobal is not public API, so it is reached by name. Its mViews list holds
        // the root view of every window, dialogs and popups among them.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { out += node; node.children.forEach(::walk) }
        // Each window's unmerged tree is walked, so nested texts are visited as separate nodes.
        // Windows without a Compose root are skipped.
        views.mapNotNull(::findRoot).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun findRoot(view: View?): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    /** Clicks the last node showing [label] in any window (a popup menu's item over the field it drops from). */
    fun clickInWindows(label: String) {
        assertTrue(label, ScreenProbe.runUntil(5000) { windowNodes().any { label in AppDriver.labels(it) } })
        // The last match is taken because popup windows come after the screen in the list, so a
        // menu item wins over the field showing the same label.
        var node: SemanticsNode? = windowNodes().last { label in AppDriver.labels(it) }
        // Climbs to the nearest ancestor with a click action, since the matched text node may not
        // carry one itself.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // Invokes the click action directly instead of dispatching touches, which reaches nodes in
        // popup windows as well.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ScreenProbe.run(500)
    }

    /** Edits the stand-in's catalog (the copy this process serves). */
    fun editCatalog(from: String, to: String) {
        val file = File(ScreenProbe.standIn.dataDir, "xtream.json")
        // Replaces every occurrence as plain text. The change affects only requests made after it.
        file.writeText(file.readText().replace(from, to))
    }

    /** Leaves the player for the screen under it (the player records progress on leaving) and lets store writes end. */
    fun leavePlayer(activity: Activity) {
        // Presses back up to three times, and only while the route starts with player, so it stops
        // as soon as another screen shows.
        repeat(3) { if (AppDriver.destination(activity).startsWith("player")) AppDriver.back(activity) }
        // The extra second lets the progress writes finish before the stores are read or reset.
        ScreenProbe.run(1000)
    }
}

/** The player on screen (the playlists tests read its stream). */
fun Activity.shownPlayer(): Player? = LiveTestKit.player(this)
