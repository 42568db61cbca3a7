package app.ui.navigation2

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Navigation rail item.
 */
data class RailNavItem(
    val destination: Destination,
    val label: String,
    val icon: ImageVector
)
