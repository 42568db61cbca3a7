/*
 * Fills a navigation rail column with one RailItem per entry of railDestinations. Each item is
 * selected when its screen route equals the current route, and clicking it navigates there.
 */
package app.ui.navigation2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

/**
 * Navigation rail content composable with weighted spacers for vertical centering.
 */
internal class NavigationRailContent(
    private val currentRoute: String?,
    private val navController: NavHostController
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        with(scope) {
            // Equal-weight spacers above and below split the leftover height, which centers the
            // items vertically.
            Spacer(modifier = Modifier.weight(1f))
            for (item in railDestinations) {
                RailItem(item, currentRoute == item.screen.route) { navController.navigate(item.screen.route) }
            }
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
