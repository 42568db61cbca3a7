/*
 * Describes the current screen: its size class, its width and height in dp, and its orientation,
 * with shortcuts that test the class.
 */
package com.torratro.player.ui.theme

data class DeviceProfile(
    val type: DeviceType,
    val widthDp: Int,
    val heightDp: Int,
    val isLandscape: Boolean
) {
    val isPhone get() = type == DeviceType.PHONE
    val isTablet get() = type == DeviceType.TABLET
    val isTv get() = type == DeviceType.TV
}
