/*
 * Builds the home screen's callbacks and hands them all to TorratroHomeScreen, so each home action
 * becomes a navigate call on the one NavHostController given at construction. Section actions push
 * fixed routes taken from Screen, while item actions take an Int id and push a route that Screen
 * builds from it. The callbacks keep no state of their own; the back stack inside the controller
 * is the only thing they change.
 */
package com.torratro.player.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torratro.player.ui.home.TorratroHomeScreen

private class AppNavigationHomeContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(composableScope: AnimatedContentScope, it: NavBackStackEntry) {
        // Each callback is remembered keyed on navController, so recomposition hands
        // TorratroHomeScreen the same lambda instances and only a new controller rebuilds them.
        val onNavigateToChannels = remember(navController) {
            {
                // Calling navigate with no options pushes a new entry every time, so tapping the
                // same section twice stacks two copies of that destination.
                navController.navigate(Screen.Channels.route)
            }
        }
        val onNavigateToVod = remember(navController) {
            {
                navController.navigate(Screen.Vod.route)
            }
        }
        val onNavigateToSeries = remember(navController) {
            {
                navController.navigate(Screen.Series.route)
            }
        }
        val onNavigateToFavorites = remember(navController) {
            {
                navController.navigate(Screen.Favorites.route)
            }
        }
        val onNavigateToPlaylists = remember(navController) {
            {
                navController.navigate(Screen.Playlists.route)
            }
        }
        val onNavigateToEpg = remember(navController) {
            {
                navController.navigate(Screen.Epg.route)
            }
        }
        val onNavigateToSettings = remember(navController) {
            {
                navController.navigate(Screen.Profile.route)
            }
        }
        val onNavigateToProfile = remember(navController) {
            {
                navController.navigate(Screen.Profile.route)
            }
        }
        val onNavigateToSearch = remember(navController) {
            {
                navController.navigate(Screen.Search.route)
            }
        }
        // Remembered with no key because it captures nothing from navController, so a new
        // controller gives no reason to rebuild it.
        val onNavigateToRecordings = remember {
            {
            }
        }
        // Id-taking callbacks pass the Int straight into createRoute; the shape of the route
        // string is left to Screen, so a change there changes what the player or detail
        // destination receives.
        val onPlayChannel = remember(navController) {
            { id: Int ->
                navController.navigate(Screen.Player.createRoute("channel", id))
            }
        }
        val onMovieClick = remember(navController) {
            { id: Int ->
                navController.navigate(Screen.VodDetail.createRoute(id))
            }
        }
        val onSeriesClick = remember(navController) {
            { id: Int ->
                navController.navigate(Screen.SeriesDetail.createRoute(id))
            }
        }
        // Arguments are passed by name, so reordering parameters in TorratroHomeScreen cannot
        // silently swap two callbacks of the same () -> Unit type.
        TorratroHomeScreen(
            onNavigateToChannels = onNavigateToChannels,
            onNavigateToVod = onNavigateToVod,
            onNavigateToSeries = onNavigateToSeries,
            onNavigateToFavorites = onNavigateToFavorites,
            onNavigateToPlaylists = onNavigateToPlaylists,
            onNavigateToEpg = onNavigateToEpg,
            onNavigateToSettings = onNavigateToSettings,
            onNavigateToProfile = onNavigateToProfile,
            onNavigateToSearch = onNavigateToSearch,
            onNavigateToRecordings = onNavigateToRecordings,
            onPlayChannel = onPlayChannel,
            onMovieClick = onMovieClick,
            onSeriesClick = onSeriesClick
        )
    }
}
