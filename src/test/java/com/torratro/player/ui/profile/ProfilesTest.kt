package com.torratro.player.ui.profile

import android.app.Application
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import app.profile.ui.ProfileScreen
import com.torratro.player.data.DeviceKeyManager
import com.torratro.player.data.LocalProfileStore
import com.torratro.player.di.TorratroBackendModule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfilesTest {
    @get:Rule val compose = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val store = LocalProfileStore(context)

    @Test fun addPickAndDeleteProfile() {
        var selected = 0
        compose.setContent {
            ProfileScreen(onFavorites = {}, onHistory = {}, onGuide = {}, onProfileSelected = { selected++ },
                profileViewModel = ProfileViewModel(DeviceKeyManager(context), TorratroBackendModule.INSTANCE.provideTorratroBackendApi()),
                profilesViewModel = ProfilePickerViewModel(store))
        }
        compose.onNodeWithContentDescription("Add Profile").performClick()
        compose.onNodeWithText("Add").performClick()
        compose.onNode(hasSetTextAction()).assertExists()
        compose.onNode(hasSetTextAction()).performTextInput("Kids")
        compose.onNodeWithText("Add").performClick()
        val kids = store.getProfiles().single { it.name == "Kids" }

        // Profile cards are the items with a long click, in the store's order: Default, Kids.
        val card = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick))[1]
        card.performClick()
        assertEquals(kids.id, store.getActiveProfileId())
        assertEquals(1, selected)

        card.performTouchInput { longClick() }
        compose.onNodeWithText("Remove").performClick()
        compose.waitForIdle()
        assertEquals(listOf("Default"), store.getProfiles().map { it.name })
        compose.onNodeWithText("Kids").assertDoesNotExist()
    }
}
