package com.torratro.player.ui.channels

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.media3.common.Player
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.player.ui.PlayerScreen
import app.ui.channels.ChannelsScreen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, qualifiers = "w960dp-h540dp-land")
class CatchupTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()
    private val kit = LiveTestKit()

    @After fun stop() = kit.stop()

    /** A past programme of a channel with an archive opens the player on its timeshift stream. */
    @Test fun pastProgrammePlaysTheTimeshiftStream() {
        val opened = mutableStateOf<Int?>(null)
        val player = kit.player()
        compose.setContent {
            val id = opened.value
            if (id == null) ChannelsScreen({ opened.value = it }, {}, kit.channels()) else PlayerScreen("channel", id, {}, player)
        }
        kit.waitUntil(compose) { compose.onAllNodesWithContentDescription("Catch-up").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription("Catch-up")[0].performClick()
        kit.waitUntil(compose) { player.state.value.streamUrl != null }
        assertTrue(player.state.value.streamUrl!!.startsWith(kit.server.baseUrl + "/timeshift/xuser/xpass/"))
        kit.waitUntil(compose) { compose.activity.shownPlayer()?.playbackState in setOf(Player.STATE_READY, Player.STATE_ENDED) }
    }
}
