package app.player.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.torratro.player.ui.theme.TorratroColors as ColorPalette

/**
 * Etiqueta de texto para una opción de pista (audio o subtítulos).
 *
 * @param text texto de la etiqueta.
 * @param selected si es la opción seleccionada (usa [ColorPalette.accent]).
 */
@Composable
fun RowScope.TrackOptionLabel(text: String, selected: Boolean) {
    // The text is shown exactly as passed in. Selection switches both the colour to accent and the
    // weight to bold.
    Text(
        text,
        color = if (selected) ColorPalette.accent else Color.White,
        fontSize = 14.sp,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
    )
}
