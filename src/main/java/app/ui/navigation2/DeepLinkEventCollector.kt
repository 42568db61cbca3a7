package app.ui.navigation2

import com.torratro.player.ui.AppViewModel
import androidx.navigation.NavController

/** Sends every deep link event to a [NavigationEventCollector] that navigates for it. */
class DeepLinkEventCollector(private val viewModel: AppViewModel, private val navController: NavController) {
  /**
   * Suspends while the flow is collected. Each deep link event navigates by its event type.
   */
  suspend fun collect() {
    viewModel.deepLinkEvents.collect(NavigationEventCollector(
      navController, 1))
  }
}
