package com.torratro.player.ui.series

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.series.SeriesDetailScreen
import app.sizing.SeriesScreen
import com.torratro.player.ui.vod.XtreamFixture
import com.torratro.player.ui.vod.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w960dp-h540dp")
class SeriesJobsTest {
    @get:Rule val compose = createComposeRule()
    private val fx = XtreamFixture()

    @After fun close() = fx.close()

    private fun detail(id: Int, onPlay: (Int) -> Unit = {}): SeriesDetailViewModel {
        val vm = SeriesDetailViewModel(fx.repo, fx.cache, fx.store, fx.profiles)
        compose.setContent { SeriesDetailScreen(id, onPlay, {}, vm) }
        compose.waitForText("Sezon 1")
        return vm
    }

    @Test fun browseByCategoryAndSearch() {
        val vm = SeriesViewModel(fx.api, fx.repo, fx.cache)
        var opened = 0
        compose.setContent { SeriesScreen({ opened = it }, vm) }
        compose.waitForText("Paper Boats")
        compose.onNodeWithText("Crime").performClick()
        fx.idleUntil { vm.state.value.series.size == 1 }
        compose.onNodeWithText("Night Patrol").assertExists()
        compose.onNodeWithText("Paper Boats").assertDoesNotExist()
        compose.onNodeWithText("All").performClick()
        fx.idleUntil { vm.state.value.series.size == 2 }
        compose.onNode(hasSetTextAction()).performTextInput("boat")
        compose.onNodeWithText("Night Patrol").assertDoesNotExist()
        compose.onNodeWithText("Paper Boats").performClick()
        assertEquals(402, opened)
    }

    @Test fun seasonsAndTheirEpisodesComeFromSeriesInfo() {
        detail(401)
        compose.onNodeWithText("Night Patrol").assertExists()
        compose.onNodeWithText("2 ep.").assertExists()
        compose.onNodeWithText("Pilot").assertExists()
        compose.onNodeWithText("Return").assertDoesNotExist()
        compose.onNodeWithText("Sezon 2").performClick()
        compose.onNodeWithText("Return").assertExists()
        compose.onNodeWithText("Pilot").assertDoesNotExist()
    }

    @Test fun favouriteIsAddedAndRemoved() {
        val me = fx.profiles.getProfiles().first().id
        val vm = detail(401)
        compose.onNodeWithText("Adaugă la favorite").performClick()
        fx.idleUntil { vm.state.value.isFavorite }
        compose.onNodeWithText("La favorite").assertExists()
        assertTrue(runBlocking { fx.store.isFavorite("series", 401, me) })
        compose.onNodeWithText("La favorite").performClick()
        fx.idleUntil { !vm.state.value.isFavorite }
        assertFalse(runBlocking { fx.store.isFavorite("series", 401, me) })
    }

    @Test fun anEpisodePlaysWithItsStreamUrl() {
        var played = 0
        detail(401) { played = it }
        compose.onNodeWithText("Crossing").performClick()
        assertEquals(5002, played)
        assertEquals("${fx.server.baseUrl}/series/xuser/xpass/5002.mp4", fx.cache.vod(5002)!!.directPlayPath)
    }
}
