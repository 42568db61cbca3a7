package com.torratro.player.ui.vod

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.ui.navigation2.AppNavigation
import com.torratro.player.MainActivity
import com.torratro.player.data.LocalMediaStore
import com.torratro.player.data.LocalProfileStore
import com.torratro.player.data.PlaylistManager
import com.torratro.player.data.SavedPlaylist
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StandInServer

/** The movie and series destinations as the app's graph draws them, with the app's Hilt view models, in MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class GraphRoutesTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val server = StandInServer().start()

    @After fun stop() = server.shutdown()

    private lateinit var nav: NavHostController

    /** The app's own content starts at the splash and the refused device; these routes lie behind it. */
    private fun startAt(route: String) {
        runBlocking { PlaylistManager(compose.activity).setManualOverride(SavedPlaylist("manual", "Stand-in", "xtream", server.baseUrl + "/", "xuser", "xpass")) }
        val root = compose.activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        compose.runOnUiThread {
            root.setContent {
                nav = rememberNavController()
                NavHost(nav, route) { AppNavigation.buildNavGraph(this, nav) }
            }
        }
    }

    private fun opened(type: String, id: Int) = compose.waitUntil(5_000) {
        nav.currentBackStackEntry?.arguments?.let { it.getString("type") == type && it.getInt("id") == id } == true
    }

    @Test fun movieAndEpisodeOpenThePlayerRoute() {
        startAt("vod")
        compose.waitForText("Quiet Harbour")
        compose.onNodeWithText("Quiet Harbour").performClick()
        compose.waitForText("A fishing town keeps a secret.")
        compose.onNodeWithText("Redă acum").performClick()
        opened("vod", 302)

        compose.runOnUiThread { nav.navigate("series") }
        compose.waitForText("Night Patrol")
        compose.onNodeWithText("Night Patrol").performClick()
        compose.waitForText("Crossing")
        compose.onNodeWithText("Crossing").performClick()
        opened("vod", 5002)
    }

    @Test fun searchFavouritesAndHistoryOpenTheirItems() {
        val profiles = LocalProfileStore(compose.activity)
        val me = profiles.getActiveProfileId() ?: profiles.getProfiles().first().id
        runBlocking {
            LocalMediaStore(compose.activity, profiles).addFavorite("series", 401, "Night Patrol", "", me)
            LocalMediaStore(compose.activity, profiles).recordHistory("channel", 102, "World Report", "", 0, 0, me)
        }
        startAt("search")
        compose.onNode(hasSetTextAction()).performTextInput("ar")
        compose.waitForText("Sport Arena")
        compose.onNodeWithText("Sport Arena").performClick()
        opened("channel", 201)

        compose.runOnUiThread { nav.navigate("favorites") }
        compose.waitForText("Night Patrol")
        compose.onNodeWithText("Night Patrol").performClick()
        compose.waitUntil(5_000) { nav.currentBackStackEntry?.destination?.route == "series_detail/{id}" }

        compose.runOnUiThread { nav.navigate("history") }
        compose.waitForText("World Report")
        compose.onNodeWithText("World Report").performClick()
        opened("channel", 102)
    }
}
