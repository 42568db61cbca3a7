/*
 * Holds fixed composable lambdas for use as slot content: a snackbar drawn in the palette's
 * surface colours, and text labels for buttons and a debug marker, each coloured from the shared
 * palette. As object vals, each lambda is created once and the same instance is reused wherever it
 * is passed.
 */
package app.player.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.torratro.player.ui.theme.TorratroColors as ColorPalette

object PlayerComposables {
    val snackbarContent: @Composable (SnackbarData) -> Unit = { data ->
        Snackbar(snackbarData = data, containerColor = ColorPalette.surface, contentColor = ColorPalette.onSurface)
    }
    val externalPlayerButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "Deschide în player extern (VLC, MX Player)", color = ColorPalette.onSurface)
    }
    val debugTextContent: @Composable RowScope.() -> Unit = {
        Text(text = "DEBUG", color = ColorPalette.textMuted, fontSize = 11.sp)
    }
    /**
     * The two close labels have identical text and styling but are separate vals, so changing one
     * leaves the other as it is.
     */
    val closeDialogButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "Cerrar", color = ColorPalette.accent, fontSize = 13.sp)
    }
    val closeSheetButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "Cerrar", color = ColorPalette.accent, fontSize = 13.sp)
    }
    val hideButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "\u00cenchide", color = ColorPalette.accent, fontSize = 13.sp)
    }
}
