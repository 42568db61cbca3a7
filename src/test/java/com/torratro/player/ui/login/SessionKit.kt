/*
 * Shared waits for the session tests, plus a launcher that keeps at most one activity alive,
 * ending the previous one before each new start.
 */
package com.torratro.player.ui.login

import android.app.Activity
import com.torratro.player.AppDriver
import com.torratro.player.ScreenProbe
import org.junit.Assert.assertTrue
import org.robolectric.android.controller.ActivityController

/** Waits on the screens of the session jobs. */
object SessionKit {
    /**
     * Returns true once done holds, or false when ms elapse first; the 20 s default is generous
     * enough for round trips to the account API.
     */
    fun settle(ms: Long = 20_000, done: () -> Boolean) = ScreenProbe.runUntil(ms, done)

    fun showsText(activity: Activity, text: String, ms: Long = 20_000) = assertTrue(text, settle(ms) { AppDriver.shown(activity, text) })

    /**
     * runCatching treats a destination read that throws, as one can before navigation exists, as
     * not yet there.
     */
    fun reaches(activity: Activity, route: String) =
        assertTrue(route, settle { runCatching { AppDriver.destination(activity) }.getOrNull() == route })
}

/** Starts the app as the launcher does, one activity at a time: a new start ends the one before. */
class AppStarts {
    var controller: ActivityController<Activity>? = null

    /** Ends the running activity and lets its recomposer wind down, so no later test waits on it. */
    fun finish() {
        // Does nothing when no activity has been started yet.
        controller?.pause()?.stop()?.destroy()
        ScreenProbe.run(500)
    }

    fun start(): Activity {
        finish()
        // Launches with a null intent and keeps the controller so that finish, and tests calling
        // newIntent, can reach it.
        return ScreenProbe.launch(null).also { controller = it }.get()
    }
}
