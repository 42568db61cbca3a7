/*
 * Shows the about screen as a navigation destination whose back action pops the current back stack
 * entry.
 */
package com.torratro.player.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torratro.player.ui.about.AboutScreen

internal class AboutRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Keyed on the controller, so recomposition keeps one lambda; the Unit discards
        // popBackStack's Boolean result.
        val onBack = remember(navController) {
            { navController.popBackStack(); Unit }
        }
        AboutScreen(onBack = onBack)
    }
}
