/*
 * Renders LoginScreen as a navigation destination and, when login reports it is finished, goes to
 * the home route.
 */
package com.torratro.player.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torratro.player.ui.login.LoginScreen

internal class LoginDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        LoginScreen(
            onFinished = {
                navController.navigate(Screen.Home.route) {
                    // Popping inclusively removes the login entry, so pressing Back on home does
                    // not reopen login.
                    popUpTo(Screen.Login.route) {
                        inclusive = true
                    }
                }
            }
        )
    }
}
