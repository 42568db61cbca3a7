/*
 * Shows the channel list and maps its two actions onto the shared controller: a chosen channel id
 * pushes the player route for "channel", and back pops the current entry.
 */
package com.torratro.player.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torratro.player.ui.channels.ChannelsScreen

private class AppNavigationChannelsContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(composableScope: AnimatedContentScope, it: NavBackStackEntry) {
        val onPlayChannel = remember(navController) {
            { id: Int ->
                navController.navigate(Screen.Player.createRoute("channel", id))
            }
        }
        // Typed () -> Unit so popBackStack's Boolean result is discarded rather than inferred as
        // the lambda's return type.
        val onBackClick: () -> Unit = remember(navController) {
            {
                navController.popBackStack()
            }
        }
        ChannelsScreen(
            onPlayChannel = onPlayChannel,
            onBackClick = onBackClick
        )
    }
}
