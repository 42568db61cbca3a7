package app.player.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.torratro.player.ui.theme.TorratroColors as ColorPalette

/**
 * Etiqueta de opción de velocidad de reproducción, mostrada como "<velocidad>x".
 *
 * @param speed velocidad a mostrar (ej. 2.0f se muestra como "2.0x").
 * @param selected si es la opción de velocidad seleccionada.
 */
@Composable
fun RowScope.SpeedOptionLabel(speed: Float, selected: Boolean) {
    // Uses Float.toString, so 1f shows as "1.0x" and 1.25f as "1.25x". Selection changes colour
    // and weight together.
    Text(
        "${speed}x",
        color = if (selected) ColorPalette.accent else Color.White,
        fontSize = 14.sp,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
    )
}
