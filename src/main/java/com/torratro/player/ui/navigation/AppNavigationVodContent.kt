/*
 * Shows the movie list and turns a tapped movie's Int id into a push of the VodDetail route on the
 * shared controller; this is the only action the screen is given.
 */
package com.torratro.player.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torratro.player.ui.vod.VodScreen

private class AppNavigationVodContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(composableScope: AnimatedContentScope, it: NavBackStackEntry) {
        val onMovieClick = remember(navController) {
            { id: Int ->
                navController.navigate(Screen.VodDetail.createRoute(id))
            }
        }
        VodScreen(onMovieClick = onMovieClick)
    }
}
