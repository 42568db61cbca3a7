/*
 * Builds a DeviceProfile from the current configuration's dp size, classing the screen by its
 * width alone.
 */
package com.torratro.player.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

@Composable
fun rememberDeviceProfile(): DeviceProfile {
    val config = LocalConfiguration.current
    val w = config.screenWidthDp
    val h = config.screenHeightDp
    // For example, 800 dp gives TABLET and 1100 dp or more gives TV; landscape means width
    // strictly greater than height.
    val type = when {
        w >= 1100 -> DeviceType.TV
        w >= 600 -> DeviceType.TABLET
        else -> DeviceType.PHONE
    }
    return DeviceProfile(type, w, h, w > h)
}
