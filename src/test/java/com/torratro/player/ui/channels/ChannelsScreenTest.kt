package com.torratro.player.ui.channels

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.media3.common.Player
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.app.Application
import app.ui.channels.ChannelsScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, qualifiers = "w960dp-h540dp-land")
class ChannelsScreenTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()
    private val kit = LiveTestKit()

    @After fun stop() = kit.stop()

    /** Categories, then a category's channels with the programme on now; a channel opens the player. */
    @Test fun categoryChannelsWithProgrammeOpenThePlayer() {
        val opened = mutableListOf<Int>()
        compose.setContent { ChannelsScreen({ opened += it }, {}, kit.channels()) }
        kit.waitForText(compose, "Sport Arena")
        kit.waitForText(compose, "Acum:")
        // The preview plays the picked channel's stream from the stand-in.
        kit.waitUntil(compose) { compose.activity.shownPlayer()?.playbackState in setOf(Player.STATE_READY, Player.STATE_ENDED) }
        compose.onNodeWithText("Sport").performClick()
        kit.waitUntil(compose) { compose.onAllNodes(androidx.compose.ui.test.hasText("World Report")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Sport Arena").performClick()
        assertEquals(listOf(201), opened)
    }
}
