package app.player.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.torratro.player.ui.theme.TorratroColors as ColorPalette

/**
 * Etiqueta para la opción automática en una selección de pista.
 *
 * @param selected si es la opción seleccionada.
 */
@Composable
fun RowScope.AutoTrackLabel(selected: Boolean) {
    // Fixed text, styled like TrackOptionLabel: accent colour and bold when selected, otherwise
    // white and normal weight.
    Text(
        "Auto",
        color = if (selected) ColorPalette.accent else Color.White,
        fontSize = 14.sp,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
    )
}
