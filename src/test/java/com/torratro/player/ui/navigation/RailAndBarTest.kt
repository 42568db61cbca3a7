/*
 * Checks the navigation chrome at two screen sizes. Qualifiers set through RuntimeEnvironment
 * before launch choose either a landscape TV layout with a side rail or a phone layout with a
 * bottom bar. clickItem picks the rail or bar copy of a label from every node showing it and
 * invokes its click action, and visit walks label-to-route pairs, asserting the route after each
 * click. One test also checks that the device key screen, reached with no account, shows no rail.
 */
package com.torratro.player.ui.navigation

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.torratro.player.AppDriver
import com.torratro.player.AppDriver.destination
import com.torratro.player.AppDriver.labels
import com.torratro.player.AppDriver.nodes
import com.torratro.player.ScreenProbe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's navigation from its start: the side rail on a TV screen, the bottom bar on a phone, each
 * item opening its destination from whichever screen is showing.
 */
@RunWith(RobolectricTestRunner::class)
class RailAndBarTest {
    @After fun reset() = ScreenProbe.reset()

    /** Clicks the item [label] of the rail (the leftmost node showing it) or of the bar (the lowest one). */
    private fun clickItem(activity: Activity, label: String, rail: Boolean) {
        AppDriver.waitFor(activity, label)
        val showing = nodes(activity).filter { label in labels(it) }
        // The same label can also appear in the page content, so the leftmost copy is taken as the
        // rail's and the lowest as the bar's; minBy and maxBy throw if no node carries the label.
        var node: SemanticsNode? = if (rail) showing.minBy { it.boundsInRoot.left } else showing.maxBy { it.boundsInRoot.top }
        // Climbs to the first ancestor with an OnClick action; if there is none, node ends up null
        // and the !! below throws.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Half a second lets the navigation settle before the route is read.
        ScreenProbe.run(500)
    }

    private fun visit(activity: Activity, items: List<Pair<String, String>>, rail: Boolean) {
        for ((label, route) in items) {
            clickItem(activity, label, rail)
            // The order matters: each click starts from the previous destination, so every item is
            // tried from a different screen, and Acasă brings the walk back home.
            assertEquals(label, route, destination(activity))
        }
    }

    @Test fun tvRailOpensEachDestination() {
        // Qualifiers must be set before the activity starts, because the layout is chosen at
        // launch.
        RuntimeEnvironment.setQualifiers("w960dp-h540dp-land")
        val activity = AppDriver.startAtHome("Canale live")
        // The rail keeps to its items' width: the screen beside it is laid out.
        assertTrue(nodes(activity).first { "Replay" in labels(it) }.boundsInRoot.width > 0f)
        visit(activity, listOf("Căutare" to "search", "Live TV" to "channels", "Filme" to "vod", "Seriale" to "series",
            "Favorite" to "favorites", "Setări" to "settings", "Acasă" to "home"), rail = true)
    }

    @Test fun fullScreenRoutesShowNoRail() {
        RuntimeEnvironment.setQualifiers("w960dp-h540dp-land")
        AppDriver.freshStores()
        // No account and a refused device: the start stops at the device key screen, drawn full screen.
        val activity = ScreenProbe.launch(null).get()
        // Reading the route may throw before navigation is set up, so a failure counts as not
        // there yet.
        assertTrue(ScreenProbe.runUntil(20_000) { runCatching { destination(activity) }.getOrNull() == "device_key" })
        assertFalse(AppDriver.shown(activity, "Căutare"))
    }

    @Test fun phoneBottomBarOpensEachDestination() {
        RuntimeEnvironment.setQualifiers("w400dp-h800dp")
        val activity = AppDriver.startAtHome()
        visit(activity, listOf("Live TV" to "channels", "Filme" to "vod", "Seriale" to "series", "Profiluri" to "profile",
            "Setări" to "settings", "Acasă" to "home"), rail = false)
        // Search is among the rail's items but not the bar's.
        assertFalse(AppDriver.shown(activity, "Căutare"))
    }
}
