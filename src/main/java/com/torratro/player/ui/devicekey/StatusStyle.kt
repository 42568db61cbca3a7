/*
 * Bundles background and foreground colours, label text and an icon for showing one status.
 */
package com.torratro.player.ui.devicekey

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

private data class StatusStyle(
    val bg: Color,
    val fg: Color,
    val text: String,
    val icon: ImageVector,
)
