package com.torratro.player.ui.favorites

import android.app.Application
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.navigation.favoritesScreen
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
class FavoritesJobTest {
    @get:Rule val compose = createComposeRule()
    private val fx = XtreamFixture()

    @After fun close() = fx.close()

    @Test fun theProfilesFavouritesAreListedOpenAndRemoved() {
        val me = fx.profiles.getProfiles().first().id
        val other = fx.profiles.addProfile("Kids", 1).id
        runBlocking {
            fx.store.addFavorite("channel", 101, "News One", "", me)
            fx.store.addFavorite("vod", 301, "The Long Road", "", me)
            fx.store.addFavorite("series", 401, "Night Patrol", "", me)
            fx.store.addFavorite("vod", 302, "Quiet Harbour", "", other)
        }
        val vm = FavoritesViewModel(fx.store, fx.profiles)
        val opened = mutableListOf<String>()
        compose.setContent { favoritesScreen({ opened += "channel $it" }, { opened += "vod $it" }, { opened += "series $it" }, {}, vm) }
        compose.waitForText("Night Patrol")
        compose.onNodeWithText("Quiet Harbour").assertDoesNotExist()
        compose.onNodeWithText("News One").performClick()
        compose.onNodeWithText("The Long Road").performClick()
        compose.onNodeWithText("Night Patrol").performClick()
        assertEquals(listOf("channel 101", "vod 301", "series 401"), opened)

        compose.onNode(hasContentDescription("Quitar de favoritos") and hasParent(hasText("Night Patrol"))).performClick()
        fx.idleUntil { vm.state.value.total == 2 }
        compose.onNodeWithText("Night Patrol").assertDoesNotExist()
        assertEquals(listOf(101, 301), runBlocking { fx.store.getFavorites(me) }.map { it.contentId }.sorted())
    }
}
