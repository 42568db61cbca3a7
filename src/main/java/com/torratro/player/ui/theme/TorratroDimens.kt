/*
 * Turns a DeviceProfile into layout values by switching on its size class, with orientation
 * mattering only for grid column counts; each when covers all three types, so adding a DeviceType
 * forces every function to handle it.
 */
package com.torratro.player.ui.theme

import androidx.compose.ui.unit.dp

object TorratroDimens {
    // Grid columns
    fun gridColumns(p: DeviceProfile) = when (p.type) {
        // A portrait phone gets 3 columns and a landscape one 4; TV ignores orientation.
        DeviceType.PHONE -> if (p.isLandscape) 4 else 3
        DeviceType.TABLET -> if (p.isLandscape) 5 else 4
        DeviceType.TV -> 6
    }

    // Screen padding
    fun screenPadding(p: DeviceProfile) = when (p.type) {
        DeviceType.PHONE  -> 12.dp
        DeviceType.TABLET -> 20.dp
        DeviceType.TV     -> 32.dp
    }

    // Card gap
    fun cardSpacing(p: DeviceProfile) = when (p.type) {
        DeviceType.PHONE  -> 10.dp
        DeviceType.TABLET -> 14.dp
        DeviceType.TV     -> 20.dp
    }

    // Hero card aspect ratio
    fun heroCardAspect(p: DeviceProfile) = when (p.type) {
        DeviceType.PHONE  -> 1.0f
        DeviceType.TABLET -> 0.95f
        DeviceType.TV     -> 0.62f
    }

    fun heroIconSize(p: DeviceProfile) = when (p.type) {
        DeviceType.PHONE  -> 48.dp
        DeviceType.TABLET -> 64.dp
        DeviceType.TV     -> 84.dp
    }

    /**
     * Returns a plain Int, so callers convert it to sp themselves.
     */
    fun heroLabelSp(p: DeviceProfile) = when (p.type) {
        DeviceType.PHONE  -> 14
        DeviceType.TABLET -> 18
        DeviceType.TV     -> 22
    }

    // Sidebar width
    fun sidebarWidth(p: DeviceProfile) = when (p.type) {
        // Phones get the widest sidebar, 260 dp against 200 dp on larger screens.
        DeviceType.PHONE  -> 260.dp
        DeviceType.TABLET -> 200.dp
        DeviceType.TV     -> 200.dp
    }

    // Show preview pane (TV only)
    fun showPreviewPane(p: DeviceProfile) = p.isTv
}
