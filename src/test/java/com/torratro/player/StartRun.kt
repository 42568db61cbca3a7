/*
 * Launches the app under Robolectric and reports what it shows, with no assertions. System
 * properties choose device qualifiers, a launch intent and a run time. ScreenProbe launches
 * MainActivity and advances the app for that time. The test then prints the visible texts and any
 * open dialog and writes a screenshot. ScreenProbe keeps the server and activity between these
 * calls, so reset must come last.
 */
package com.torratro.player

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/**
 * The start (README): `mvn -B test -Dtest=StartRun [-Dstart.intent=<deep link>] [-Dstart.seconds=N]
 * [-Dstart.qualifiers=<device, e.g. w960dp-h540dp-land>]`.
 * Starts the stand-in server, then the app as Android would (the Application, then MainActivity from
 * the launcher intent or the deep link), lets it run, prints the texts on screen and saves
 * target/screen.png. Its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    @Test fun start() {
        // The leading plus adds the qualifiers to the current ones instead of replacing them. It
        // must run before launch, because the activity is built with that configuration.
        System.getProperty("start.qualifiers")?.let { RuntimeEnvironment.setQualifiers("+$it") }
        val activity = ScreenProbe.launch(System.getProperty("start.intent")).get()
        println("Stand-in server: ${ScreenProbe.standIn.baseUrl}")
        // start.seconds defaults to 10, giving 10 000 ms. A value that is not a number throws
        // before anything is printed.
        ScreenProbe.run(System.getProperty("start.seconds", "10").toLong() * 1000)
        println("Screen texts:")
        ScreenProbe.texts(activity).forEach { println("  $it") }
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let {
            println("Dialog: ${shadowOf(it).title}\n${shadowOf(it).message}")
        }
        ScreenProbe.screenshot(activity, File("target/screen.png"))
        println("Screenshot: target/screen.png")
        ScreenProbe.reset()
    }
}
