/*
 * Maps the device profile's type to a phone-or-large layout choice, and remembers it per type.
 */
package app.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.torratro.player.ui.theme.DeviceType
import com.torratro.player.ui.theme.rememberDeviceProfile

/** The layout class of the screen: phones get the stacked layouts, tablets and TVs the large ones. */
class SeriesSelectionState(val deviceType: DeviceType) {
    val isLarge: Boolean get() = deviceType != DeviceType.PHONE

    fun isPhone(): Boolean = deviceType == DeviceType.PHONE
}

@Composable
fun selectionState(): SeriesSelectionState {
    val type = rememberDeviceProfile().type
    // Keyed on type, so a new holder is built only when the device type changes.
    return remember(type) { SeriesSelectionState(type) }
}
