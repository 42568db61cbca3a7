/*
 * A menu row's label and icon; the label is also its lazy-list key.
 */
package app.settings

import androidx.compose.ui.graphics.vector.ImageVector

data class MenuItem(val label: String, val icon: ImageVector)
