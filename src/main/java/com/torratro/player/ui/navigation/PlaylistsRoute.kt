/*
 * Shows the playlists screen as a destination whose only callback, back, removes this entry from
 * the controller's stack.
 */
package com.torratro.player.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torratro.player.ui.playlists.PlaylistsScreen

internal class PlaylistsRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The explicit Unit makes the lambda return nothing instead of popBackStack's Boolean.
        val onBack = remember(navController) {
            { navController.popBackStack(); Unit }
        }

        PlaylistsScreen(onBack = onBack)
    }
}
