/*
 * Works as one callback shape for three jobs chosen by type: building the navigation graph,
 * setting up navigate options, or navigating to a route made from an Int id. The argument must be
 * a NavGraphBuilder, a NavOptionsBuilder or an Int to match the type, and a mismatch throws
 * ClassCastException.
 */
package app.ui.navigation2

import app.ui.lifecycle.RouteKt
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder

/**
 * Builds the nav graph, sets up navigate options, or opens the route for an id,
 * depending on [type].
 */
class NavHostAction(private val navController: NavController, private val type: Int) : Function1<Any?, Unit> {
  override fun invoke(builder: Any?) {
    when (type) {
      // The builder's return value is dropped so the branch yields Unit; type 4 does the same.
      0 -> AppNavigation.buildNavGraph(builder as NavGraphBuilder, navController).let { Unit }
      1, 2, 3 -> (builder as NavOptionsBuilder).apply {
        // Pops back to the graph's start destination while saving the popped state, keeps a single
        // copy of the top destination, and restores any saved state.
        popUpTo(navController.graph.findStartDestination().id) {
          saveState = true
        }
        launchSingleTop = true
        restoreState = true
      }
      4 -> AppNavigation.buildNavGraph(builder as NavGraphBuilder, navController).let { Unit }
      // Types 5, 9 and 16 go to series_detail/, 6 to player/vod/, 7, 10, 12, 14 and 17 to
      // player/channel/, and every other type, such as 8, to vod_detail/.
      5 -> navController.navigate(
        RouteKt.buildRoute(
          builder as Int,
          "series_detail/",
        ),
      )
      6 -> navController.navigate("player/vod/".let { prefix -> RouteKt.buildRoute(builder as Int, prefix) })
      7 -> navController.navigate(
        RouteKt.buildRoute(
          builder as Int,
          "player/channel/",
        ),
      )
      9 -> navController.navigate(
        RouteKt.buildRoute(
          builder as Int,
          "series_detail/",
        ),
      )
      10 -> navController.navigate(
        RouteKt.buildRoute(
          builder as Int,
          "player/channel/",
        ),
      )
      12 -> navController.navigate(
        RouteKt.buildRoute(
          builder as Int,
          "player/channel/",
        ),
      )
      14 -> navController.navigate(
        RouteKt.buildRoute(
          builder as Int,
          "player/channel/",
        ),
      )
      16 -> navController.navigate(
        RouteKt.buildRoute(
          builder as Int,
          "series_detail/",
        ),
      )
      17 -> navController.navigate(
        RouteKt.buildRoute(
          builder as Int,
          "player/channel/",
        ),
      )
      else -> navController.navigate("vod_detail/".let { prefix -> RouteKt.buildRoute(builder as Int, prefix) })
    }
  }
}
