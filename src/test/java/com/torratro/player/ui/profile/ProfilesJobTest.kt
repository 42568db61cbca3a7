/*
 * Exercises the profile screens from home: adding a profile, refusing an empty name, switching
 * profiles and removing one. Before launch it writes a favourite and a history entry straight into
 * LocalMediaStore without naming a profile. Default's lists later show those entries, while the
 * new profile's lists are empty. After each UI step the checks read LocalProfileStore directly,
 * and SettingsKit clicks or long-presses the profile cards. ScreenProbe is reset after the test.
 */
package com.torratro.player.ui.profile

import com.torratro.player.AppDriver
import com.torratro.player.AppDriver.back
import com.torratro.player.AppDriver.click
import com.torratro.player.AppDriver.context
import com.torratro.player.AppDriver.destination
import com.torratro.player.AppDriver.shown
import com.torratro.player.AppDriver.type
import com.torratro.player.AppDriver.waitFor
import com.torratro.player.ScreenProbe
import com.torratro.player.data.LocalMediaStore
import com.torratro.player.data.LocalProfileStore
import com.torratro.player.ui.settings.SettingsKit.pickProfile
import com.torratro.player.ui.settings.SettingsKit.pressProfile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profiles job from the app's start: home -> the profile icon. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class ProfilesJobTest {
    private val profiles = LocalProfileStore(context)

    @After fun reset() = ScreenProbe.reset()

    @Test fun addPickAndDeleteAProfileWhoseFavouritesAndHistoryAreItsOwn() {
        // The Default profile watched and liked a movie in an earlier session.
        runBlocking {
            LocalMediaStore(context, profiles).run {
                addFavorite("vod", 301, "The Long Road", "")
                // 3600 and 1800 are the last two arguments of this entry, which later shows in
                // Default's history.
                recordHistory("vod", 303, "Half Watched", "", 3600, 1800)
            }
        }
        val activity = AppDriver.startAtHome()
        click(activity, "profile")
        waitFor(activity, "Who's watching?")

        click(activity, "Add Profile")
        // An empty name is not taken: the dialog stays.
        click(activity, "Add")
        assertTrue(shown(activity, "Name"))
        // After the empty-name attempt the store still holds only Default.
        assertEquals(listOf("Default"), profiles.getProfiles().map { it.name })
        type(activity, 0, "Kids")
        click(activity, "Add")
        assertFalse(shown(activity, "Name"))
        val kids = profiles.getProfiles().single { it.name == "Kids" }

        // Picking a profile leaves for home; the lists opened from the profile screen are its own.
        fun pick(profile: String, favourites: String, history: String) {
            pickProfile(activity, profile)
            assertTrue(ScreenProbe.runUntil(5000) { destination(activity) == "home" })
            click(activity, "profile")
            click(activity, "Favorite")
            waitFor(activity, favourites)
            back(activity)
            click(activity, "Istoric")
            waitFor(activity, history)
            back(activity)
        }
        // The new profile has no favourites and an empty history. Its id must then be the active
        // one.
        pick("Kids", "Favoritos (0)", "Sin historial de reproduccion")
        assertEquals(kids.id, profiles.getActiveProfileId())
        pick("Default", "Favoritos (1)", "Half Watched")

        // A long press on the card asks for removal.
        pressProfile(activity, "Kids")
        waitFor(activity, "Remove profile?")
        click(activity, "Remove")
        assertFalse(shown(activity, "Kids"))
        assertEquals(listOf("Default"), profiles.getProfiles().map { it.name })
    }
}
