package app.ui.navigation2

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Bottom navigation bar item.
 */
data class BottomNavItem(
    val destination: Destination,
    @JvmField val label: String,
    @JvmField val icon: ImageVector
)
