/*
 * Supplies a scaffold's content slot as a composable function object. It applies the scaffold's
 * inner padding as a modifier, then passes that modifier, four transition lambdas and a graph
 * builder bound to the navigation controller to NavigationHost.
 */
package app.ui.navigation2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.ui.navhost.NavigationHost
import app.ui.navigation.NavTransitionLambda

internal class AppScaffoldContent(
    private val navController: NavHostController
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        val modifier = Modifier.padding(paddingValues)
        // remember keeps one instance of each transition lambda across recompositions, so
        // NavigationHost gets the same objects every time.
        val enterTransition = remember { NavTransitionLambda(16) }
        val exitTransition = remember { NavTransitionLambda(17) }
        val popEnterTransition = remember { NavTransitionLambda(18) }
        val popExitTransition = remember { NavTransitionLambda(19) }
        // Keyed on navController, so a new graph builder is made only when a different controller
        // is passed in.
        val graphBuilder = remember(navController) { NavControllerLambda(navController, 4) }
        NavigationHost(
            navController,
            modifier,
            null,
            null,
            enterTransition,
            exitTransition,
            popEnterTransition,
            popExitTransition,
            null,
            graphBuilder
        )
    }
}
