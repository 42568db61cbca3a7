package app.player.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.torratro.player.ui.theme.TorratroColors as ColorPalette

/**
 * Etiqueta para la opción de "Desactivado" en una selección de pista.
 *
 * @param selected si es la opción seleccionada.
 */
@Composable
fun RowScope.DisabledTrackLabel(selected: Boolean) {
    // Fixed text, styled like the other track labels: accent colour and bold when selected,
    // otherwise white and normal weight.
    Text(
        "Desactivado",
        color = if (selected) ColorPalette.accent else Color.White,
        fontSize = 14.sp,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
    )
}
