/*
 * Renders SearchScreen as a navigation destination and turns its three callbacks into navigation
 * on the shared controller: playing a live item, opening a VOD detail, or going back.
 */
package com.torratro.player.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torratro.player.ui.search.SearchScreen

internal class SearchDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Live ids reach the player route with "channel" as its first argument, and onBack pops
        // only the top entry.
        SearchScreen(
            onPlay = { liveId: Int ->
                navController.navigate(
                    Screen.Player.createRoute("channel", liveId)
                )
            },
            onVodDetail = { vodId: Int ->
                navController.navigate(
                    Screen.VodDetail.createRoute(vodId)
                )
            },
            onBack = {
                navController.popBackStack()
            }
        )
    }
}
