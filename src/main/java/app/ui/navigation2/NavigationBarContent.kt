/*
 * Renders one Material 3 navigation bar item per entry of bottomDestinations inside the bar's
 * RowScope. An item is selected when its screen route equals the current route, and clicking it
 * navigates to that route. Selected icon, text and indicator share labelColor, with the indicator
 * at 15% alpha, while unselected parts use the palette's unselectedColor.
 */
package app.ui.navigation2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.torratro.player.ui.theme.TorratroColors as ColorPalette

/**
 * Navigation bar content composable for bottom navigation items.
 */
internal class NavigationBarContent(
    private val currentRoute: String?,
    private val navController: NavHostController
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        for (item in bottomDestinations) {
            // navigate is called with only the route and no NavOptions, so no popUpTo or
            // single-top behaviour applies to these clicks.
            scope.NavigationBarItem(
                selected = currentRoute == item.screen.route,
                onClick = { navController.navigate(item.screen.route) },
                icon = { Icon(imageVector = item.icon, contentDescription = item.label) },
                label = { Text(text = item.label, fontSize = 10.sp) },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = labelColor,
                    selectedTextColor = labelColor,
                    indicatorColor = labelColor.copy(alpha = 0.15f),
                    unselectedIconColor = ColorPalette.unselectedColor,
                    unselectedTextColor = ColorPalette.unselectedColor
                )
            )
        }
    }
}
