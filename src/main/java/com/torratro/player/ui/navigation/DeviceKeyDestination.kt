/*
 * Renders DeviceKeyScreen as a navigation destination and, when the screen signals it is done,
 * moves to the home route.
 */
package com.torratro.player.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torratro.player.ui.devicekey.DeviceKeyScreen

internal class DeviceKeyDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        DeviceKeyScreen(
            onFinished = {
                navController.navigate(Screen.Home.route) {
                    // Inclusive pop drops the device-key entry too, so Back from home skips this
                    // screen.
                    popUpTo(Screen.DeviceKey.route) {
                        inclusive = true
                    }
                }
            }
        )
    }
}
