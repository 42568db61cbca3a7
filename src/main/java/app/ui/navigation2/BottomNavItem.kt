package app.ui.navigation2

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Bottom navigation bar item.
 */
data class BottomNavItem(
    val destination: Destination,
    val label: String,
    val icon: ImageVector
)
