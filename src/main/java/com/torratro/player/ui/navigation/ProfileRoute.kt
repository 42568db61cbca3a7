/*
 * Builds the profile hub destination, where each callback handed to ProfileScreen is a remembered
 * lambda that pushes another route onto the shared NavHostController. Logout instead sends the
 * user to the login route. Every lambda is keyed on the controller, so each one stays the same
 * object across recompositions and ProfileScreen receives stable parameters.
 */
package com.torratro.player.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torratro.player.ui.profile.ProfileScreen

internal class ProfileRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        val onLogout = remember(navController) {
            {
                // Clear the whole back stack so the user cannot return after logging out
                navController.navigate(Screen.Login.route) {
                    // With inclusive = true, the entry that matches is removed as well, not only
                    // the entries above it.
                    popUpTo(0) { inclusive = true }
                }
                Unit
            }
        }
        // A plain navigate call pushes a new entry, so going back from Favorites and the other
        // pages returns here to the profile.
        val onOpenFavorites = remember(navController) {
            { navController.navigate(Screen.Favorites.route); Unit }
        }
        val onOpenHistory = remember(navController) {
            { navController.navigate(Screen.History.route); Unit }
        }
        val onOpenEpg = remember(navController) {
            { navController.navigate(Screen.Epg.route); Unit }
        }
        val onOpenHelp = remember(navController) {
            { navController.navigate(Screen.Help.route); Unit }
        }
        val onOpenAbout = remember(navController) {
            { navController.navigate(Screen.About.route); Unit }
        }
        val onOpenPlaylists = remember(navController) {
            { navController.navigate(Screen.Playlists.route); Unit }
        }
        val onOpenParentalControls = remember(navController) {
            { navController.navigate(Screen.ParentalControls.route); Unit }
        }

        ProfileScreen(
            onLogout = onLogout,
            onOpenFavorites = onOpenFavorites,
            onOpenHistory = onOpenHistory,
            onOpenEpg = onOpenEpg,
            onOpenHelp = onOpenHelp,
            onOpenAbout = onOpenAbout,
            onOpenPlaylists = onOpenPlaylists,
            onOpenParentalControls = onOpenParentalControls
        )
    }
}
