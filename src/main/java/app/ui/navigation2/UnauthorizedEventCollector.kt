package app.ui.navigation2

import com.torratro.player.ui.AppViewModel
import androidx.navigation.NavController

/** Sends every unauthorized event to a [NavigationEventCollector] that opens the login screen. */
class UnauthorizedEventCollector(private val viewModel: AppViewModel, private val navController: NavController) {
  /**
   * Suspends while the flow is collected. Each unauthorized event may open the login screen.
   */
  suspend fun collect() {
    viewModel.unauthorizedEvent.collect(NavigationEventCollector(
      navController, 0))
  }
}
