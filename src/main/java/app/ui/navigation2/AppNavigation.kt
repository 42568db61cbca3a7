/*
 * Provides the app's root content and builds its navigation graph from one ordered route list.
 * buildNavGraph registers each route with arguments read from its {placeholders}, then hands
 * NavGraphComposable the controller and the route's position. That index alone decides which
 * screen a route draws, so reordering or inserting into the list changes the mapping for every
 * route after the change.
 */
package app.ui.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/**
 * The app's root content ([AppScaffold]: rail or bottom bar around the NavHost) and its graph. Each
 * destination is drawn by [NavGraphComposable] with its index in [routes]; "vod" is its default case.
 */
object AppNavigation {
    private val routes = listOf(
        "vod_detail/{id}", "series", "series_detail/{id}", "player/{type}/{id}", "favorites", "history",
        "epg", "profile", "settings", "help", "about", "playlists", "parental_controls", "search",
        "splash", "device_key", "login", "home", "channels", "vod",
    )

    @JvmStatic
    @Composable
    fun appContent() = AppScaffold()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun buildNavGraph(builder: NavGraphBuilder, navController: NavController) {
        // For "player/{type}/{id}" the regex yields type then id, giving a String and an Int
        // argument; a route without braces gets an empty list.
        routes.forEachIndexed { index, route ->
            // {id} is an Int (NavGraphComposable reads it with getInt), {type} a String.
            val arguments = Regex("\\{(\\w+)\\}").findAll(route).map { it.groupValues[1] }.map { name ->
                navArgument(name) { type = if (name == "id") NavType.IntType else NavType.StringType }
            }.toList()
            builder.composable(route, arguments, content = NavGraphComposable(navController, index)
                as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        }
    }
}
