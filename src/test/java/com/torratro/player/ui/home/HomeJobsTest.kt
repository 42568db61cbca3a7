package com.torratro.player.ui.home

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavBackStackEntry
import androidx.test.core.app.ApplicationProvider
import com.torratro.player.ScreenProbe
import com.torratro.player.data.LocalMediaStore
import com.torratro.player.data.LocalProfileStore
import com.torratro.player.data.PlaylistManager
import com.torratro.player.data.SavedPlaylist
import com.torratro.player.data.TokenManager
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The home jobs from the app's start, against the stand-in: a signed-in account takes the app past
 * the device screen to home. A tall phone screen, so every rail is laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class HomeJobsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val base = ScreenProbe.standIn.baseUrl
    private val tokens = TokenManager(context)

    init {
        // Other tests in this process clear the backend setting: point it at the stand-in again.
        System.setProperty("torratro.backend.url", ScreenProbe.standIn.baseUrl + "/")
        // The stores outlive a test in this process: each test starts with no playlist and no account.
        runBlocking { PlaylistManager(context).setManualOverride(null); tokens.clear(); tokens.saveServerUrl("") }
        versionCode(40227)
    }

    @After fun reset() = ScreenProbe.reset()

    private fun versionCode(code: Int) {
        val file = File(ScreenProbe.standIn.dataDir, "backend.json")
        file.writeText(file.readText().replace(Regex("\"version_code\": *\\d+"), "\"version_code\": $code"))
    }

    private fun signIn() {
        val body = """{"username":"demo","password":"demo-pass"}""".toRequestBody("application/json".toMediaType())
        val answer = OkHttpClient().newCall(Request.Builder().url("$base/api/auth/login").post(body).build()).execute()
        val token = JSONObject(answer.body!!.string()).getJSONObject("data").getString("access_token")
        runBlocking { tokens.saveServerUrl("$base/"); tokens.saveToken(token) }
    }

    private fun manualPlaylist() = runBlocking {
        PlaylistManager(context).setManualOverride(SavedPlaylist("manual", "Stand-in", "xtream", "$base/", "xuser", "xpass"))
    }

    private fun halfWatchedMovie() = runBlocking {
        LocalMediaStore(context, LocalProfileStore(context)).recordHistory("vod", 303, "Half Watched", "", 3600, 1800)
    }

    /** Starts the app as the launcher does and waits for home with the given text. */
    private fun launchHome(text: String): Activity {
        val activity = ScreenProbe.launch(null).get()
        assertTrue(ScreenProbe.runUntil(20_000) { shown(activity, text) })
        return activity
    }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** The semantics nodes of the activity and of its dialogs. */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        val windows = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { out += node; node.children.forEach(::walk) }
        windows.mapNotNull(::composeRoot).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun labels(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun shown(activity: Activity, text: String) = nodes(activity).any { text in labels(it) }

    /** Clicks the first node showing [label] (its text or its description), as its clickable parent. */
    private fun click(activity: Activity, label: String) {
        var node: SemanticsNode? = nodes(activity).first { label in labels(it) }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ScreenProbe.run(500)
    }

    /** The navigation's current destination with its id argument, read from the NavHost's back handler. */
    @Suppress("UNCHECKED_CAST")
    private fun destination(activity: Activity): String {
        val dispatcher = (activity as ComponentActivity).onBackPressedDispatcher
        val callbacks = dispatcher.javaClass.getDeclaredField("onBackPressedCallbacks").apply { isAccessible = true }.get(dispatcher) as Iterable<Any>
        val onBack = callbacks.mapNotNull { cb -> cb.javaClass.declaredFields.firstOrNull { it.name == "currentOnBack" }?.apply { isAccessible = true }?.get(cb) }
            .first { it.javaClass.name.contains("NavHost") }
        val backStack = onBack.javaClass.getDeclaredField("\$currentBackStack\$delegate").apply { isAccessible = true }.get(onBack) as State<List<NavBackStackEntry>>
        val entry = backStack.value.last()
        return entry.destination.route!!.replace("{id}", entry.arguments?.getInt("id").toString()).replace("{type}", entry.arguments?.getString("type").toString())
    }

    @Test fun showsStatusClockRailsAndContinueWatching() {
        signIn()
        manualPlaylist()
        halfWatchedMovie()
        val activity = launchHome("Sport Arena")
        // The stand-in refuses an unknown device: the badge says pending.
        assertTrue(ScreenProbe.runUntil(5000) { shown(activity, "În așteptare") })
        assertTrue(nodes(activity).any { node -> labels(node).any { Regex("\\d{2}:\\d{2}").matches(it) } })
        for (title in listOf("News One", "World Report", "The Long Road", "Night Patrol", "Half Watched")) assertTrue(title, shown(activity, title))
    }

    @Test fun withoutPlaylistTheAccountRailsKeepOnlyLiveChannels() {
        signIn()
        val activity = launchHome("Night Patrol")
        // The account lists 101 and 201 as live; 102 is left out.
        assertTrue(ScreenProbe.runUntil(5000) { shown(activity, "Sport Arena") })
        assertTrue(shown(activity, "News One") && !shown(activity, "World Report") && shown(activity, "The Long Road"))
    }

    @Test fun tilesAndMenuEntriesOpenTheirDestinations() {
        signIn()
        manualPlaylist()
        halfWatchedMovie()
        val activity = launchHome("Half Watched")
        val expected = listOf("Live TV" to "channels", "Filme" to "vod", "Seriale" to "series", "Replay" to "channels",
            "Playlist" to "playlists", "EPG" to "epg", "Setări" to "settings", "search" to "search", "profile" to "profile",
            "News One" to "player/channel/101", "The Long Road" to "vod_detail/301", "Night Patrol" to "series_detail/401",
            "Half Watched" to "vod_detail/303")
        for ((label, route) in expected) {
            click(activity, label)
            assertEquals(label, route, destination(activity))
            activity.onBackPressed()
            assertTrue(label, ScreenProbe.runUntil(10_000) { destination(activity) == "home" && shown(activity, "Half Watched") })
        }
    }

    @Test fun refreshFindsTheUpdateWhoseDialogDismissesAndBackAsksToExit() {
        signIn()
        val activity = launchHome("refresh")
        click(activity, "refresh")
        assertFalse(shown(activity, "Later"))
        // A newer version on the backend: the next refresh finds it, the one after shows its dialog.
        versionCode(40300)
        click(activity, "refresh")
        ScreenProbe.run(1000)
        click(activity, "refresh")
        assertTrue(ScreenProbe.runUntil(5000) { shown(activity, "4.3.0 (1)") })
        click(activity, "Later")
        assertFalse(shown(activity, "4.3.0 (1)"))

        activity.onBackPressed()
        assertTrue(ScreenProbe.runUntil(2000) { shown(activity, "Exit app?") })
        click(activity, "Cancel")
        assertFalse(shown(activity, "Exit app?") || activity.isFinishing)
        activity.onBackPressed()
        assertTrue(ScreenProbe.runUntil(2000) { shown(activity, "Exit app?") })
        click(activity, "Exit")
        assertTrue(activity.isFinishing)
    }
}
