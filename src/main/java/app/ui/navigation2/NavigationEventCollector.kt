/*
 * Reacts to each emitted event by checking the current route before navigating, so repeated events
 * do not stack duplicate screens.
 */
package app.ui.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import app.ui.navigation.NavTransitionLambda
import kotlinx.coroutines.flow.FlowCollector

/**
 * Type 0 sends the user to the login screen; any other type navigates for
 * activation and configuration events.
 */
class NavigationEventCollector(private val navController: NavController, private val type: Int) :
  FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (type) {
      0 -> {
        // A null current destination counts as not being on login, so navigation still happens.
        if (navController.currentDestination?.route != "login") {
          navController.navigate("login", NavTransitionLambda(12) as NavOptionsBuilder.() -> Unit)
        }
      }
      else -> {
        if (value is ActivateEvent) {
          val current = navController.currentDestination?.route
          // A null route passes this test, so activation navigates even before any destination is
          // set, unlike configuration below.
          if (current != "device_key" && current != "splash") {
            navController.navigate("device_key", navOptions(NavTransitionLambda(14) as NavOptionsBuilder.() -> Unit))
          }
        } else {
          if (value !is ConfigureEvent) {
            // Only ActivateEvent and ConfigureEvent are accepted here; any other value throws.
            throw NoWhenBranchMatchedException()
          }
          val current = navController.currentDestination?.route
          if (current != null && current !in listOf("splash", "device_key")) {
            // Settings opens with NavHostAction type 1 options, which pop back to the start
            // destination.
            navController.navigate("settings", navOptions(NavHostAction(
              navController, 1)))
          }
        }
      }
    }
  }
}
