package com.torratro.player.ui.epg

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.epg.EpgScreen
import com.torratro.player.ui.channels.LiveTestKit
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, qualifiers = "w960dp-h540dp-land")
class EpgScreenTest {
    @get:Rule val compose = createComposeRule()
    private val kit = LiveTestKit()
    private val titles = listOf("Morning Briefing", "Market Watch", "Studio Talk", "Evening Bulletin")

    @After fun stop() = kit.stop()

    private fun count(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().size

    /** The first channel's programmes of the day from the short EPG, then the grid of every channel. */
    @Test fun listThenGridFromTheShortEpg() {
        compose.setContent { EpgScreen({}, kit.epg()) }
        kit.waitForText(compose, "News One")
        kit.waitUntil(compose) { titles.any { count(it) > 0 } }
        compose.onNodeWithContentDescription("Grilă").performClick()
        kit.waitForText(compose, "Sport Arena")
        kit.waitForText(compose, "World Report")
        kit.waitUntil(compose) { titles.sumOf { count(it) } >= 3 }
    }
}
