/*
 * Draws the install button of the update dialog, which is a rounded accent-coloured box wrapped in
 * a TV focus border. It runs the given callback when clicked.
 */
package app.compose.wrappers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.browse.TvFocusModifiers
import app.ui.theme.AccentColor

// Install button of the update dialog.
class UpdateDialogButton(
    private val onInstallClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The modifier order matters: clipping and background come first so the focus border
        // follows the rounded shape, and padding is applied last so it sits inside the clickable
        // area.
        Box(
            modifier = TvFocusModifiers.focusBorderFilled(
                Modifier.clip(RoundedCornerShape(12.dp)).background(AccentColor),
                shape = RoundedCornerShape(12.dp),
            )
                .clickable(onClick = onInstallClick)
                .padding(horizontal = 22.dp, vertical = 10.dp),
        ) {
            // Black, extra-bold text gives contrast against the accent-coloured background.
            Text(
                "Instalează acum",
                color = Color.Black,
                fontWeight = FontWeight.ExtraBold,
                fontSize = 14.sp,
            )
        }
    }
}
