package com.torratro.player.ui.history

import android.app.Application
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.history.historyScreen
import com.torratro.player.ui.vod.XtreamFixture
import com.torratro.player.ui.vod.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryJobTest {
    @get:Rule val compose = createComposeRule()
    private val fx = XtreamFixture()

    @After fun close() = fx.close()

    @Test fun watchedItemsAreListedResumeAndDelete() {
        val me = fx.profiles.getProfiles().first().id
        runBlocking {
            fx.store.recordHistory("channel", 101, "News One", "", 0, 0, me)
            fx.store.recordHistory("vod", 301, "The Long Road", "", 6330, 3165, me)
        }
        val vm = HistoryViewModel(fx.store, fx.profiles)
        val opened = mutableListOf<String>()
        compose.setContent { historyScreen({ opened += "channel $it" }, { opened += "vod $it" }, {}, vm) }
        compose.waitForText("The Long Road")
        assertEquals(3165 to 6330, vm.state.value.history.first { it.contentId == 301 }.let { it.progress to it.duration })
        compose.onNodeWithText("The Long Road").performClick()
        compose.onNodeWithText("News One").performClick()
        assertEquals(listOf("vod 301", "channel 101"), opened)

        compose.onNode(hasContentDescription("Eliminar del historial") and hasParent(hasText("News One"))).performClick()
        fx.idleUntil { vm.state.value.history.size == 1 }
        compose.onNodeWithText("News One").assertDoesNotExist()
        assertEquals(listOf(301), runBlocking { fx.store.getHistory(me) }.map { it.contentId })
    }
}
