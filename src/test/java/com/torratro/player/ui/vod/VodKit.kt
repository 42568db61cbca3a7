/*
 * Helpers for VOD UI tests: they build the profile and media stores on the test's application
 * context, read the media store while the running app writes to it, and drive the Compose UI
 * through its semantics tree. clickIn picks the labelled node that sits closest inside the wanted
 * row and fires the click of its first clickable ancestor. assertPlays waits for the route, then
 * for the shown player's media URI.
 */
package com.torratro.player.ui.vod

import android.app.Activity
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.torratro.player.AppDriver
import androidx.test.core.app.ApplicationProvider
import com.torratro.player.AppDriver.destination
import com.torratro.player.ScreenProbe
import com.torratro.player.data.LocalMediaStore
import com.torratro.player.data.LocalProfileStore
import com.torratro.player.ui.channels.shownPlayer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

/** The stores as the app's graph builds them, and the player destination as the tests read it. */
object VodKit {
    val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each read of profiles or store builds a new instance.
     */
    val profiles get() = LocalProfileStore(context)
    val store get() = LocalMediaStore(context, profiles)

    /** The profile the app starts with. */
    fun me() = profiles.let { it.getActiveProfileId() ?: it.getProfiles().first().id }

    /**
     * Reads [store] while the app writes to it. Robolectric clears the files after each test, so the app's write may
     * create the DataStore file anew, and a read in that moment fails as the file appears: it counts as [orElse].
     */
    fun <T> read(orElse: T, block: suspend LocalMediaStore.() -> T): T = runCatching { runBlocking { store.block() } }.getOrDefault(orElse)

    /** Clicks the node showing [label] in the row that shows [row]: the one with the nearest ancestor showing [row]. */
    fun clickIn(activity: Activity, row: String, label: String) {
        AppDriver.waitFor(activity, row)
        fun SemanticsNode.shows(text: String): Boolean = text in AppDriver.labels(this) || children.any { it.shows(text) }
        // Counts the levels from this node up to the nearest node whose subtree shows the row
        // text, with the node itself as 0. With no such node it gives Int.MAX_VALUE, so nodes
        // outside the row lose.
        fun SemanticsNode.climb(): Int = generateSequence(this) { it.parent }.indexOfFirst { it.shows(row) }.let { if (it < 0) Int.MAX_VALUE else it }
        // On a tie, the first node in AppDriver.nodes order wins; if no node shows the label,
        // minBy throws.
        var node: SemanticsNode? = AppDriver.nodes(activity).filter { label in AppDriver.labels(it) }.minBy { it.climb() }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Waits until the player destination [route] plays [streamPath] from the stand-in. */
    fun assertPlays(activity: Activity, route: String, streamPath: String) {
        assertTrue(route, ScreenProbe.runUntil(10_000) { destination(activity) == route })
        val uri = { activity.shownPlayer()?.currentMediaItem?.localConfiguration?.uri?.toString() }
        // Its result is not checked: if no URI appears in time, the assertEquals below fails with
        // null.
        ScreenProbe.runUntil(10_000) { uri() != null }
        assertEquals(ScreenProbe.standIn.baseUrl + streamPath, uri())
    }
}
