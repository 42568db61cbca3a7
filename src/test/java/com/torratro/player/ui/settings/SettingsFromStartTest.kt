package com.torratro.player.ui.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.torratro.player.ScreenProbe
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the app's start: the configure link opens settings, whose entries open their screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class SettingsFromStartTest {
    @After fun reset() = ScreenProbe.reset()

    @Test fun configureLinkOpensSettingsAndItsEntries() {
        // The app leaves the splash for the device key (the stand-in refuses the device); the link acts
        // once the app is past those two, here on the login screen.
        val controller = ScreenProbe.launch(null)
        val activity = controller.get()
        assertTrue(ScreenProbe.runUntil(8000) { "Login with account" in ScreenProbe.texts(activity) })
        click(activity, "Login with account")
        ScreenProbe.run(1000)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://player.example/configure")))
        val settings = "Configure your app preferences"
        assertTrue(ScreenProbe.runUntil(8000) { settings in ScreenProbe.texts(activity) })
        for ((entry, shown) in listOf("Control parental" to "Configureaza PIN-ul", "Ajutor" to "CUM CONFIGUREZI PLAYLIST-UL", "Despre" to "Versiune aplicație")) {
            click(activity, entry)
            assertTrue(entry, ScreenProbe.runUntil(5000) { shown in ScreenProbe.texts(activity) })
            (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            assertTrue(ScreenProbe.runUntil(5000) { shown !in ScreenProbe.texts(activity) })
        }
        click(activity, "Playlisturi")
        assertTrue(ScreenProbe.runUntil(5000) { ScreenProbe.texts(activity).let { "Playlisturi" in it && settings !in it } })
    }

    /** Clicks the clickable element that shows [text], once it is laid out. */
    private fun click(activity: Activity, text: String) {
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && n.config.getOrNull(SemanticsActions.OnClick) != null }
                ?: node.children.firstNotNullOfOrNull(::find)
        var target: SemanticsNode? = null
        assertTrue(text, ScreenProbe.runUntil(5000) { find(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode).also { target = it } != null })
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
