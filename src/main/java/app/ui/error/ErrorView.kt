/*
 * Lays out a full-screen column on the theme background, with a header row holding a back arrow
 * and the bold title, then ConfigureCard 12 dp below. The screen keeps no state. Its only input is
 * onBack, which the arrow button calls, so what going back means is left to the caller.
 */
package app.ui.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.profile.ui.ConfigureCard
import com.torratro.player.ui.theme.TorratroColors as ColorPalette

/** The help screen (graph route "help"): how to configure the playlist, and back. */
object ErrorView {
    @JvmStatic
    @Composable
    fun show(onBack: () -> Unit) {
        // Background comes before padding, so the colour reaches the screen edges while the
        // content is inset by 16 dp.
        Column(Modifier.fillMaxSize().background(ColorPalette.background).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Înapoi", tint = ColorPalette.textPrimary) }
                Text("Ajutor", color = ColorPalette.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            }
            ConfigureCard()
        }
    }
}
