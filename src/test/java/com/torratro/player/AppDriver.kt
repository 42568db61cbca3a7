/*
 * Drives the app from launch through its UI. It first writes the stores a previous session would
 * have left, then starts the activity. After that it finds, clicks and types into semantics nodes
 * across every shown window. Each action runs ScreenProbe's looper for a while so the UI settles.
 * destination() reads the navigation back stack by reflection on private androidx fields.
 */
package com.torratro.player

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
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavBackStackEntry
import androidx.test.core.app.ApplicationProvider
import com.torratro.player.data.PlaylistManager
import com.torratro.player.data.SavedPlaylist
import com.torratro.player.data.TokenManager
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertTrue

/**
 * Drives the app from its start as a user would, against the stand-in: the stores set as a user's
 * earlier session left them, then the screen's nodes read, clicked and typed into.
 */
object AppDriver {
    /**
     * Read on each access, so it is always the current test's application context.
     */
    val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * The first access starts the standIn server and sets the URL system properties.
     */
    val base: String get() = ScreenProbe.standIn.baseUrl

    /** No playlist and no account, and the backend setting on the stand-in (other tests clear it). */
    fun freshStores() {
        // The trailing slash matches the form that ScreenProbe.standIn sets.
        System.setProperty("torratro.backend.url", base + "/")
        val tokens = TokenManager(context)
        // runBlocking waits for the suspend writes, so the cleared stores are in place before the
        // app launches.
        runBlocking { PlaylistManager(context).setManualOverride(null); tokens.clear(); tokens.saveServerUrl("") }
    }

    /** An account signed in earlier: the start takes the app past the device screen to home. */
    fun signIn() {
        val body = """{"username":"demo","password":"demo-pass"}""".toRequestBody("application/json".toMediaType())
        // execute() is a blocking call to the standIn server; no response body makes body!! throw.
        val answer = OkHttpClient().newCall(Request.Builder().url("$base/api/auth/login").post(body).build()).execute()
        // The token is read from data.access_token; a missing field throws JSONException, so the
        // test stops here.
        val token = JSONObject(answer.body!!.string()).getJSONObject("data").getString("access_token")
        val tokens = TokenManager(context)
        // Stores the server URL with a trailing slash together with the token, so the next launch
        // finds a signed-in account.
        runBlocking { tokens.saveServerUrl("$base/"); tokens.saveToken(token) }
    }

    /** The stand-in's Xtream account as the manual playlist. */
    fun manualPlaylist() = runBlocking {
        // The Xtream server is the same base URL, with a trailing slash.
        PlaylistManager(context).setManualOverride(SavedPlaylist("manual", "Stand-in", "xtream", "$base/", "xuser", "xpass"))
    }

    /** Starts the app as the launcher does, signed in with the Xtream playlist, and waits for home showing [text]. */
    fun startAtHome(text: String = "Sport Arena"): Activity {
        // Order matters: freshStores clears the tokens, so it has to run before signIn. The
        // playlist is set last, once the stores are in their final state.
        freshStores()
        signIn()
        manualPlaylist()
        return launchUntil(text)
    }

    /** Starts the app as the launcher does and waits until [text] shows. */
    fun launchUntil(text: String): Activity {
        // null asks for the launcher intent; get() returns the resumed activity.
        val activity = ScreenProbe.launch(null).get()
        // The assertion message is the awaited text, so a timeout names what never appeared.
        assertTrue(text, ScreenProbe.runUntil(20_000) { shown(activity, text) })
        return activity
    }

    /**
     * Depth-first search that returns the first ViewRootForTest, or null for a window without
     * Compose content.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** The semantics nodes of every window shown: the activity's, its dialogs' and its popups' (menus). */
    fun nodes(activity: Activity): List<SemanticsNode> {
        // The activity's window comes first, so its nodes are searched before dialogs and popups.
        // It is excluded by identity from the rest so it is not walked twice.
        val windows = listOf(activity.window.decorView) + ScreenProbe.windows().filter { it !== activity.window.decorView }
        val out = mutableListOf<SemanticsNode>()
        // Pre-order walk: each node is added before its children, in layout order.
        fun walk(node: SemanticsNode) { out += node; node.children.forEach(::walk) }
        // The unmerged tree keeps a Text node apart from its clickable parent, which is why click
        // climbs the parent chain.
        windows.mapNotNull(::composeRoot).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /** A node's texts, editable text and descriptions. */
    fun labels(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /**
     * Matches a whole label, not part of one: "Sport" does not match a node labelled "Sport
     * Arena".
     */
    fun shown(activity: Activity, text: String) = nodes(activity).any { text in labels(it) }

    /** Waits until [text] shows, for at most [ms]. */
    fun waitFor(activity: Activity, text: String, ms: Long = 10_000) = assertTrue(text, ScreenProbe.runUntil(ms) { shown(activity, text) })

    /** Clicks the first node showing [label] (its text or its description), as its clickable parent. */
    fun click(activity: Activity, label: String) {
        // Fails the test if the label has not appeared within 10 s.
        waitFor(activity, label)
        // The first match in nodes order, so the activity's window wins over a popup that shows
        // the same label.
        var node: SemanticsNode? = nodes(activity).first { label in labels(it) }
        // Climbs to the nearest ancestor that has a click action; if none has one, node ends null
        // and the next line throws.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Lets the click's effects, such as navigation or recomposition, run before the caller
        // reads the screen again.
        ScreenProbe.run(500)
    }

    /** Types [text] into the [index]th text field on screen. */
    fun type(activity: Activity, index: Int, text: String) {
        // Only nodes with a SetText action count, in tree order; an index past the last field
        // throws IndexOutOfBoundsException.
        val fields = nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        // SetText replaces the field's whole text rather than appending to it.
        fields[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ScreenProbe.run(200)
    }

    /** Presses back as the system does. */
    fun back(activity: Activity) {
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Gives navigation and recomposition time to finish after the pop.
        ScreenProbe.run(500)
    }

    /** The navigation's current destination with its arguments, read from the NavHost's back handler. */
    @Suppress("UNCHECKED_CAST")
    fun destination(activity: Activity): String {
        // The field, member and delegate names read below are private to androidx. If they change,
        // this throws NoSuchFieldException or NoSuchElementException.
        val dispatcher = (activity as ComponentActivity).onBackPressedDispatcher
        val callbacks = dispatcher.javaClass.getDeclaredField("onBackPressedCallbacks").apply { isAccessible = true }.get(dispatcher) as Iterable<Any>
        // Picks the NavHost's back handler among all registered callbacks, by its class name.
        val onBack = callbacks.mapNotNull { cb -> cb.javaClass.declaredFields.firstOrNull { it.name == "currentOnBack" }?.apply { isAccessible = true }?.get(cb) }
            .first { it.javaClass.name.contains("NavHost") }
        val backStack = onBack.javaClass.getDeclaredField("\$currentBackStack\$delegate").apply { isAccessible = true }.get(onBack) as State<List<NavBackStackEntry>>
        // The last back-stack entry is the destination currently on top.
        val entry = backStack.value.last()
        var route = entry.destination.route!!
        // Fills each {key} placeholder with its argument: "vod/{id}" with id = 42 gives "vod/42".
        // Arguments with no placeholder change nothing.
        for (key in entry.arguments?.keySet().orEmpty()) route = route.replace("{$key}", entry.arguments?.get(key).toString())
        return route
    }
}
