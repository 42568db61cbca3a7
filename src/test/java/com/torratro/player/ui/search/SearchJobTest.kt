package com.torratro.player.ui.search

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.torratro.player.ui.vod.XtreamFixture
import com.torratro.player.ui.vod.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.search.searchScreen

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchJobTest {
    @get:Rule val compose = createComposeRule()
    private val fx = XtreamFixture()

    @After fun close() = fx.close()

    @Test fun aQueryListsMatchingChannelsAndMoviesThatOpen() {
        val vm = SearchViewModel(fx.cache, fx.repo)
        var channel = 0
        var movie = 0
        compose.setContent { searchScreen({ channel = it }, { movie = it }, {}, vm) }
        compose.onNode(hasSetTextAction()).performTextInput("ar")
        fx.idleUntil { !vm.state.value.isLoading && vm.state.value.vods.isNotEmpty() }
        compose.onNodeWithText("Canale (1)").assertExists()
        compose.onNodeWithText("Filme (1)").assertExists()
        compose.onNodeWithText("Sport Arena").performClick()
        compose.onNodeWithText("Quiet Harbour").performClick()
        assertEquals(201 to 302, channel to movie)

        compose.onNode(hasSetTextAction()).performTextInput("zz")
        compose.waitForText("Niciun rezultat", substring = true)
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNodeWithText("Canale", substring = true).assertDoesNotExist()
        compose.onNodeWithText("Filme", substring = true).assertDoesNotExist()
        compose.onNodeWithText("Scrie numele unui canal sau al unui film.").assertExists()
    }
}
