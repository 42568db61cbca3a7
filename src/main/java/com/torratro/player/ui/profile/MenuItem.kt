/*
 * Pairs a menu label with its vector icon; the class is visible only in this file.
 */
package com.torratro.player.ui.profile

import androidx.compose.ui.graphics.vector.ImageVector

private data class MenuItem(val label: String, val icon: ImageVector)
