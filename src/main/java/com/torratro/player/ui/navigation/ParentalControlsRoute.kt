/*
 * Places the parental controls screen in the navigation graph; leaving it pops this entry and
 * shows the destination beneath it.
 */
package com.torratro.player.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torratro.player.ui.parental.ParentalControlsScreen

internal class ParentalControlsRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Keyed on navController, so a new lambda is created only if the controller instance
        // changes.
        val onBack = remember(navController) {
            { navController.popBackStack(); Unit }
        }
        ParentalControlsScreen(onBack = onBack)
    }
}
