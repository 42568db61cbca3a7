/*
 * A composable lambda that draws the Material Delete icon at 22dp, tinted with the palette's muted
 * text colour at 70% alpha, with a content description for accessibility services.
 */
package app.ui.history

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torratro.player.ui.theme.TorratroColors as ColorPalette

val DeleteIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = "Eliminar del historial",
        modifier = Modifier.size(22.dp),
        tint = ColorPalette.mutedText.copy(alpha = 0.7f)
    )
}
