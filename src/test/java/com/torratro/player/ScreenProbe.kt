package com.torratro.player

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import java.nio.file.Files
import java.time.Duration
import stubs.StandInServer

/** The host's part in tests and the start: starts the app, runs the main looper's clock and reads the screen. */
object ScreenProbe {
    /**
     * The stand-in server (one per process, on a copy of stubs/data that tests may edit); the app's
     * server settings point at it.
     */
    val standIn: StandInServer by lazy {
        val data = Files.createTempDirectory("stubs").toFile()
        File(System.getProperty("stubs.dir", "stubs/data")).copyRecursively(data, overwrite = true)
        StandInServer(data).start().also {
            for (key in listOf("torratro.backend.url", "torratro.apps.url")) System.setProperty(key, it.baseUrl + "/")
            System.setProperty("torratro.stream.url", it.baseUrl)
            System.setProperty("torratro.reports.url", it.baseUrl + "/crashlog.php")
        }
    }

    /**
     * Starts the activity that Android would for the launcher, or for the deep link [uri]: resolved
     * through the manifest's intent filters, then created, started and resumed.
     */
    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    fun launch(uri: String?): ActivityController<Activity> {
        standIn
        // Frames every 16 ms (a synchronous vsync spins on endless animations). Each test's windows get a recomposer on this test's Choreographer (Robolectric makes a new
        // one per test; Compose's shared UI dispatcher would keep the first test's).
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(Dispatchers.Main + FrameClock) }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = if (uri == null) context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        else Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(context.packageName)
        val activity = context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        intent.setClassName(context, activity)
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(activity) as Class<Activity>, intent).setup()
    }

    /** Puts back what [launch] changed, for the tests that run after in this process. */
    @OptIn(InternalComposeUiApi::class)
    fun reset() {
        ShadowChoreographer.setPostFrameCallbackDelay(0)
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
    }

    /**
     * Runs the main looper for [ms], in 50 ms steps of clock and of real time alike: coroutine delays
     * and HTTP calls run on real threads.
     */
    fun run(ms: Long) = repeat((ms / 50).toInt()) {
        Thread.sleep(50)
        // State written outside a composition is announced here: Compose's own announcer runs on its
        // shared UI dispatcher, which stays bound to the process's first test.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** Runs until [done] holds, for at most [ms]; tells whether it held. */
    fun runUntil(ms: Long, done: () -> Boolean): Boolean {
        var left = ms
        while (!done()) {
            if (left <= 0) return false
            run(100)
            left -= 100
        }
        return true
    }

    /** The texts of the activity's Compose content, in the order they are laid out. */
    fun texts(activity: Activity): List<String> {
        val root = composeRoot(activity.window.decorView) ?: return emptyList()
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private object FrameClock : MonotonicFrameClock {
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = suspendCancellableCoroutine { c ->
            val callback = Choreographer.FrameCallback { c.resume(onFrame(it)) }
            Choreographer.getInstance().postFrameCallback(callback)
            c.invokeOnCancellation { Choreographer.getInstance().removeFrameCallback(callback) }
        }
    }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }
}
