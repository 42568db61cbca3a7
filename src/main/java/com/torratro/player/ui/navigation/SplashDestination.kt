/*
 * Renders SplashScreen as a navigation destination and, when it reports it is finished, moves on
 * to the device-key route rather than home.
 */
package com.torratro.player.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torratro.player.ui.splash.SplashScreen

internal class SplashDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SplashScreen(
            onFinished = {
                navController.navigate(Screen.DeviceKey.route) {
                    // Inclusive pop removes the splash entry, so Back cannot return to it.
                    popUpTo(Screen.Splash.route) {
                        inclusive = true
                    }
                }
            }
        )
    }
}
