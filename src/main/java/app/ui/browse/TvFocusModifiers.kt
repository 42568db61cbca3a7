package app.ui.browse

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torratro.player.ui.theme.TorratroColors as ColorPalette

/**
 * Border width is fixed at 2.dp for every caller; only shape, colour and corner marks vary.
 */
fun Modifier.tvFocusable(
    shape: RoundedCornerShape,
    borderColor: Color = ColorPalette.accent,
    showCorners: Boolean = false,
): Modifier {
    val borderWidth = 2.dp
    // Slightly enlarges the element and draws a border while it has focus.
    return composed {
        tvFocusBorder(1.05f, shape, borderWidth, borderColor, null, showCorners)
    }
}
