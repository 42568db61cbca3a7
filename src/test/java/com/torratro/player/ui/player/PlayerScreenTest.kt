package com.torratro.player.ui.player

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.player.ui.PlayerScreen
import com.torratro.player.data.api.VodData
import com.torratro.player.data.api.XtreamUrls
import com.torratro.player.ui.channels.LiveTestKit
import com.torratro.player.ui.channels.shownPlayer
import com.torratro.player.ui.channels.shownPlayerView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, qualifiers = "w960dp-h540dp-land")
class PlayerScreenTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()
    private val kit = LiveTestKit()
    private val route = mutableStateOf<Triple<String, Int, PlayerViewModel>?>(null)
    private var backs = 0
    private var contentSet = false

    /** Leaving the player records progress; that write ends before the next test. */
    @After fun stop() {
        route.value = null
        kit.waitUntil(compose) { compose.activity.shownPlayer() == null }
        kit.drain()
        kit.stop()
    }

    /** Opens the player as navigation does: each opening gets its own view model. */
    private fun open(type: String, id: Int): PlayerViewModel {
        if (!contentSet) compose.setContent { route.value?.let { (t, i, vm) -> PlayerScreen(t, i, { backs++ }, vm) } }
        contentSet = true
        return kit.player().also { route.value = Triple(type, id, it) }
    }

    /** Shows the controls (D-pad down on a movie) and clicks one. */
    private fun clickControl(description: String) {
        kit.waitUntil(compose) { compose.onAllNodes(isRoot()).fetchSemanticsNodes().size == 1 }
        compose.onRoot().performKeyInput { pressKey(Key.DirectionDown) }
        kit.waitUntil(compose) { compose.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(description).performClick()
    }

    private fun playing() = kit.waitUntil(compose) { compose.activity.shownPlayer()?.playbackState in setOf(Player.STATE_READY, Player.STATE_ENDED) }

    private fun vod(id: Int, title: String, episode: Int = 0, season: Int = 0) = VodData(id, title,
        directPlayPath = if (episode > 0) XtreamUrls.episode(kit.server.baseUrl, "xuser", "xpass", id.toLong(), "mp4")
        else XtreamUrls.vod(kit.server.baseUrl, "xuser", "xpass", id, "mp4"),
        seriesId = if (episode > 0) 401 else null, seasonNumber = season, episodeNumber = episode)

    /** A channel plays its live stream, channel down switches, and an unreachable stream shows the error and retries. */
    @Test fun channelPlaysSwitchesAndRetries() {
        kit.channels()
        kit.waitUntil(compose) { kit.cache.allChannels().size == 3 }
        val vm = open("channel", 101)
        kit.waitForText(compose, "News One")
        playing()
        assertEquals(kit.server.baseUrl + "/live/xuser/xpass/101.m3u8", vm.state.value.streamUrl)
        compose.onRoot().performKeyInput { pressKey(Key.DirectionDown) }
        kit.waitForText(compose, "World Report")

        // With the provider gone the next channel's stream fails; retry loads it again.
        kit.server.shutdown()
        compose.onRoot().performKeyInput { pressKey(Key.DirectionDown) }
        val failed = { compose.onAllNodes(hasText("Eroare la redare")).fetchSemanticsNodes().isNotEmpty() }
        kit.waitUntil(compose, 60_000, 500, failed)
        assertEquals(201, vm.state.value.contentId)
        compose.onNodeWithText("Reîncearcă").performClick()
        kit.waitUntil(compose) { !failed() }
        kit.waitUntil(compose, 60_000, 500, failed)
        assertEquals(201, vm.state.value.contentId)
    }

    /** A movie's progress goes to the history, reopening it resumes there, and the drawer switches episodes. */
    @Test fun progressIsRecordedResumedAndEpisodesSwitch() {
        kit.cache.mergeVods(listOf(vod(5001, "Pilot", 1, 1), vod(5002, "Crossing", 2, 1), vod(5003, "Return", 1, 2)))
        var vm = open("vod", 5001)
        kit.waitForText(compose, "Pilot")
        playing()
        kit.waitUntil(compose) { (compose.activity.shownPlayer()?.currentPosition ?: 0) >= 1000 }
        compose.onRoot().performKeyInput { pressKey(Key.MediaPlayPause) }
        kit.waitUntil(compose) { runBlocking { kit.store.getProgressFor(5001, vm.activeProfileId()) } > 0 }

        route.value = null
        kit.waitUntil(compose) { compose.activity.shownPlayer() == null }
        vm = open("vod", 5001)
        kit.waitForText(compose, "Reanudando desde")
        assertTrue(vm.state.value.startPositionMs >= 1000)

        clickControl("Episoade")
        kit.waitForText(compose, "Crossing")
        compose.onNodeWithText("Crossing").performClick()
        kit.waitUntil(compose) { vm.state.value.contentId == 5002 && vm.state.value.channelName == "Crossing" }
    }

    /** Speed, audio track, sleep timer, resize mode and back. */
    @Test fun controlsChangeThePlayer() {
        kit.cache.putVods(listOf(vod(301, "The Long Road")))
        open("vod", 301)
        playing()
        clickControl("Viteză")
        kit.waitForText(compose, "1.5x")
        compose.onNodeWithText("1.5x").performClick()
        kit.waitUntil(compose) { compose.activity.shownPlayer()?.playbackParameters?.speed == 1.5f }

        clickControl("Audio")
        kit.waitForText(compose, "Auto")
        compose.onNodeWithText("Auto").performClick()

        clickControl("Sleep")
        kit.waitForText(compose, "15 min")
        compose.onNodeWithText("15 min").performClick()
        kit.waitForText(compose, "Oprire în 15 min")

        clickControl("Format")
        kit.waitUntil(compose) { compose.activity.shownPlayerView()?.resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FILL }

        compose.onNodeWithContentDescription("Înapoi").performClick()
        assertEquals(1, backs)
    }
}

