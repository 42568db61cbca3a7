package com.torratro.player.ui.parental

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.torratro.player.data.ParentalControlsManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import parental.ParentalControlsScreen

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParentalControlsTest {
    @get:Rule val compose = createComposeRule()
    private val manager = ParentalControlsManager(ApplicationProvider.getApplicationContext())

    @Before fun noPin() = runBlocking { manager.clearPin() }

    private fun open() = compose.setContent { ParentalControlsScreen(onBack = {}, parentalViewModel = ParentalViewModel(manager)) }

    private fun enter(pin: String) = pin.forEach { compose.onNodeWithText(it.toString()).performClick() }

    @Test fun setPinTakesFourDigits() {
        open()
        compose.onNodeWithText("Configureaza PIN-ul").performClick()
        enter("12")
        compose.onNodeWithText("Introdu noul PIN (4 cifre)").assertExists()
        enter("34")
        waitFor("PIN configurat")
        assertTrue(runBlocking { manager.verifyPin("1234") && manager.isEnabled().first() })
    }

    @Test fun disableAndChangePinAfterVerifying() {
        runBlocking { manager.setPin("1234") }
        open()
        waitFor("Activ")
        compose.onNode(isToggleable()).performClick()
        waitFor("Inactiv")
        assertFalse(runBlocking { manager.isEnabled().first() })

        compose.onNodeWithText("Schimba PIN-ul").performClick()
        compose.onNodeWithText("Introdu PIN-ul curent").assertExists()
        enter("9999")
        waitFor("PIN incorect")
        compose.onNodeWithText("Introdu PIN-ul curent").assertExists()
        enter("1234")
        waitFor("Introdu noul PIN (4 cifre)")
        enter("5678")
        waitFor("PIN configurat")
        assertTrue(runBlocking { manager.verifyPin("5678") && !manager.verifyPin("1234") })
    }

    @Test fun clearPinTurnsControlOff() {
        runBlocking { manager.setPin("1234") }
        open()
        compose.onNodeWithText("Tergeti PIN-ul").performClick()
        waitFor("PIN neconfigurat")
        assertFalse(runBlocking { manager.hasPinSet().first() || manager.isEnabled().first() })
    }

    private fun waitFor(text: String) = compose.waitUntil { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
}
