/*
 * Tests the parental controls screen through a real start. openParental goes home, then Setări,
 * then Control parental, and waits for the screen's explanation text. The test's
 * ParentalControlsManager shares the app's persisted PIN store: it plants a PIN for the tests that
 * need one and reads isEnabled, hasPinSet and verifyPin to check what the UI stored. SettingsKit's
 * enter, switch and toggle drive the PIN pad and the enable switch.
 */
package com.torratro.player.ui.parental

import com.torratro.player.AppDriver
import com.torratro.player.AppDriver.click
import com.torratro.player.AppDriver.context
import com.torratro.player.AppDriver.shown
import com.torratro.player.AppDriver.waitFor
import com.torratro.player.ScreenProbe
import com.torratro.player.data.ParentalControlsManager
import com.torratro.player.ui.settings.SettingsKit.enter
import com.torratro.player.ui.settings.SettingsKit.switch
import com.torratro.player.ui.settings.SettingsKit.toggle
import androidx.compose.ui.semantics.SemanticsProperties
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The parental jobs from the app's start: home -> "Setări" -> "Control parental". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class ParentalJobsTest {
    // The parental store outlives a test in this process: each test starts with no PIN.
    private val manager = ParentalControlsManager(context).also { runBlocking { it.clearPin() } }

    @After fun reset() {
        // Cleared again after the test, so a PIN set here cannot reach a later test's start.
        runBlocking { manager.clearPin() }
        ScreenProbe.reset()
    }

    private fun openParental() = AppDriver.startAtHome("Setări").also {
        click(it, "Setări")
        click(it, "Control parental")
        // Waiting for this text confirms the parental screen itself is composed, not just
        // settings.
        waitFor(it, "PIN-ul va fi cerut la accesarea conținutului marcat ca restricționat și la accesarea setărilor.")
    }

    /**
     * Takes the first value of the enabled flow, read outside the UI.
     */
    private fun enabled() = runBlocking { manager.isEnabled().first() }

    @Test fun setPinTakesOneFullEntry() {
        val activity = openParental()
        waitFor(activity, "PIN neconfigurat")
        // Without a PIN the switch cannot turn the control on.
        assertTrue(SemanticsProperties.Disabled in switch(activity)!!.config)
        click(activity, "Configureaza PIN-ul")
        // A short entry is not taken: the pad waits for the fourth digit.
        enter(activity, "12")
        ScreenProbe.run(1000)
        assertTrue(shown(activity, "Introdu noul PIN (4 cifre)"))
        // The store must also be untouched while only two digits are in.
        assertFalse(runBlocking { manager.hasPinSet().first() })
        enter(activity, "34")
        waitFor(activity, "PIN setat cu succes")
        waitFor(activity, "PIN configurat")
        // Setting the first PIN also turns the control on.
        assertTrue(runBlocking { manager.verifyPin("1234") } && enabled())
    }

    @Test fun enableDisableAndChangeAfterVerifying() {
        runBlocking { manager.setPin("1234") }
        val activity = openParental()
        waitFor(activity, "Activ")
        // Each flip of the switch is checked twice: by the status text on screen and by the stored
        // flag.
        toggle(activity)
        waitFor(activity, "Inactiv")
        assertFalse(enabled())
        toggle(activity)
        waitFor(activity, "Activ")
        assertTrue(enabled())

        click(activity, "Schimba PIN-ul")
        waitFor(activity, "Introdu PIN-ul curent")
        // A wrong current PIN shows the error and leaves the pad asking for the current PIN again.
        enter(activity, "9999")
        waitFor(activity, "PIN incorect")
        assertTrue(shown(activity, "Introdu PIN-ul curent"))
        enter(activity, "1234")
        waitFor(activity, "Introdu noul PIN (4 cifre)")
        // The error clears once the right PIN is accepted.
        assertFalse(shown(activity, "PIN incorect"))
        enter(activity, "5678")
        waitFor(activity, "PIN setat cu succes")
        // Once the new PIN is set, the old one must stop verifying.
        assertTrue(runBlocking { manager.verifyPin("5678") && !manager.verifyPin("1234") })
    }

    @Test fun clearPinTurnsControlOff() {
        runBlocking { manager.setPin("1234") }
        val activity = openParental()
        click(activity, "Tergeti PIN-ul")
        waitFor(activity, "PIN șters. Controlul parental dezactivat.")
        waitFor(activity, "PIN neconfigurat")
        assertFalse(runBlocking { manager.hasPinSet().first() } || enabled())
        // The clear action is offered only while a PIN exists.
        assertFalse(shown(activity, "Tergeti PIN-ul"))
    }
}
