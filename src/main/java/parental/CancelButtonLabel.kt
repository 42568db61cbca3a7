/*
 * Callable only inside a RowScope, such as a button's content, showing a fixed caption in the
 * palette's cancel colour.
 */
package parental

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.torratro.player.ui.theme.TorratroColors as ColorPalette

@Composable
fun RowScope.CancelButtonLabel() {
    Text(
        text = "Anulează",
        color = ColorPalette.cancelText
    )
}
