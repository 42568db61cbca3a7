/*
 * Hosts the help screen as a navigation destination and wires its back button to pop the top back
 * stack entry.
 */
package com.torratro.player.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torratro.player.ui.help.HelpScreen

internal class HelpRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The same lambda is reused across recompositions until the controller changes; the Unit
        // drops the Boolean.
        val onBack = remember(navController) {
            { navController.popBackStack(); Unit }
        }
        HelpScreen(onBack = onBack)
    }
}
