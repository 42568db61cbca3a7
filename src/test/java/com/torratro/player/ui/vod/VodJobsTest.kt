package com.torratro.player.ui.vod

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.series.SeriesDetailScreen
import app.ui.player.vodDetailScreen
import com.torratro.player.data.PlaylistManager
import com.torratro.player.ui.series.SeriesDetailViewModel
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
@Config(application = Application::class)
class VodJobsTest {
    @get:Rule val compose = createComposeRule()
    private val fx = XtreamFixture()

    @After fun close() = fx.close()

    private fun loadedList(): VodViewModel {
        val vm = VodViewModel(fx.api, fx.repo, fx.cache)
        fx.idleUntil { !vm.state.value.isLoading }
        return vm
    }

    @Test fun browseByCategoryLoadMoreAndSearch() {
        val vm = VodViewModel(fx.api, fx.repo, fx.cache)
        var opened = 0
        compose.setContent { VodScreen(onVodClick = { opened = it }, viewModel = vm) }
        compose.waitForText("Quiet Harbour")
        compose.onNodeWithText("Comedy").performClick()
        compose.onNodeWithText("Office Hours").assertExists()
        compose.onNodeWithText("The Long Road").assertDoesNotExist()
        compose.onNodeWithText("All").performClick()
        compose.waitForText("The Long Road")
        vm.loadMore()
        assertEquals(3, vm.state.value.vods.size)
        compose.onNode(hasSetTextAction()).performTextInput("harb")
        compose.onNodeWithText("The Long Road").assertDoesNotExist()
        compose.onNodeWithText("Quiet Harbour").performClick()
        assertEquals(302, opened)
    }

    @Test fun detailComesFromVodInfo() {
        val vm = VodDetailViewModel(fx.repo, fx.cache, fx.store, fx.profiles).also { loadedList() }
        compose.setContent { vodDetailScreen(301, {}, {}, vm) }
        compose.waitForText("Two brothers cross the country.")
        compose.onNodeWithText("The Long Road").assertExists()
        compose.onNodeWithText("2019").assertExists()
        compose.onNodeWithText("105 min").assertExists()
        compose.onNodeWithText("⭐ 4.1").assertExists()
    }

    @Test fun favouriteIsAddedAndRemovedForTheActiveProfileOnly() {
        val me = fx.profiles.getProfiles().first().id
        val other = fx.profiles.addProfile("Kids", 1).id
        fx.profiles.setActiveProfileId(me)
        val vm = VodDetailViewModel(fx.repo, fx.cache, fx.store, fx.profiles).also { loadedList() }
        compose.setContent { vodDetailScreen(303, {}, {}, vm) }
        compose.waitForText("A week in a very small company.")
        compose.onNodeWithContentDescription("Favorite").performClick()
        fx.idleUntil { vm.state.value.isFavorite }
        assertTrue(runBlocking { fx.store.isFavorite("vod", 303, me) })
        assertFalse(runBlocking { fx.store.isFavorite("vod", 303, other) })
        compose.onNodeWithContentDescription("Favorite").performClick()
        fx.idleUntil { !vm.state.value.isFavorite }
        assertFalse(runBlocking { fx.store.isFavorite("vod", 303, me) })
    }

    @Test fun playHandsOnTheStreamUrlAndOffersResume() = runBlocking {
        val me = fx.profiles.getProfiles().first().id
        fx.store.recordHistory("vod", 301, "The Long Road", "", 6330, 900, me)
        val vm = VodDetailViewModel(fx.repo, fx.cache, fx.store, fx.profiles).also { loadedList() }
        var played = false
        compose.setContent { vodDetailScreen(301, { played = true }, {}, vm) }
        compose.waitForText("Continuă")
        compose.onNodeWithText("Continuă").performClick()
        assertTrue(played)
        assertEquals("${fx.server.baseUrl}/movie/xuser/xpass/301.mp4", fx.cache.vod(301)!!.directPlayPath)
        assertEquals(900, vm.state.value.savedProgress)
    }

    @Test fun missingMovieSeriesOrPlaylistShowTheirErrors() {
        val detail = VodDetailViewModel(fx.repo, fx.cache, fx.store, fx.profiles).also { loadedList() }
        val series = SeriesDetailViewModel(fx.repo, fx.cache, fx.store, fx.profiles)
        val list = mutableStateOf<VodViewModel?>(null)
        compose.setContent {
            Column {
                Box(Modifier.height(150.dp)) { vodDetailScreen(999, {}, {}, detail) }
                Box(Modifier.height(150.dp)) { SeriesDetailScreen(999, {}, {}, series) }
                list.value?.let { VodScreen({}, it) }
            }
        }
        compose.waitForText("Filmul nu a fost găsit", substring = true)
        compose.waitForText("Nu am putut încărca detaliile serialului. Reîncearcă.")
        runBlocking { PlaylistManager(fx.context).setManualOverride(null) }
        list.value = VodViewModel(fx.api, fx.repo, fx.cache)
        compose.waitForText("No playlist configured", substring = true)
    }
}
