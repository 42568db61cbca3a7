package app.player.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Etiqueta de texto para botones del menú del temporizador de apagado.
 */
@Composable
fun RowScope.MenuButtonLabel(text: String) {
    // Fixed white text at 14sp with no selected state, unlike the track and speed labels.
    Text(
        text,
        color = Color.White,
        fontSize = 14.sp,
    )
}
