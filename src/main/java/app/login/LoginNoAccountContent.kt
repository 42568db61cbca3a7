/*
 * Shows a screen block for users without an account: a bold title, then an optional QR image, then
 * a hint to scan it. Each element gets a graphics layer driven by an entrance progress computed
 * from the shared visibility flag.
 */
package app.login

import android.graphics.Bitmap
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torratro.player.ui.theme.TorratroColors as ColorPalette

/**
 * The bitmap may be null. The visibility state is read on each composition, so changing it
 * elsewhere re-runs the entrance progress.
 */
class LoginNoAccountContent(
    private val qrBitmap: Bitmap?,
    private val visibleState: MutableState<Boolean>
) : ComposableContent {
    @Composable
    override fun invoke() {
        val titleProgress = entranceProgress(visibleState.value, 280)
        // The layer lambda is remembered with the progress as its key, so it is rebuilt only when
        // the progress value changes.
        Text(
            "Nu ai cont încă?",
            style = MaterialTheme.typography.titleMedium,
            color = ColorPalette.titleText,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.graphicsLayer(remember(titleProgress) { GraphicsLayerLambda(titleProgress, 3) }),
            textAlign = TextAlign.Center,
        )
        // The QR code and the hint below it share one entrance progress
        val contentProgress = entranceProgress(visibleState.value, 380)
        // With no bitmap, the white rounded surface is skipped entirely.
        if (qrBitmap != null)
            Surface(
                shape = RoundedCornerShape(16.dp),
                color = Color.White,
                modifier = Modifier.graphicsLayer(remember(contentProgress) { GraphicsLayerLambda(contentProgress, 4) }),
                content = { BitmapPreviewContent(qrBitmap).invoke() }
            )
        // The hint is shown even without a QR image and reuses contentProgress, so it animates in
        // step with the surface.
        Text(
            "Scanează codul ca să alegi pachetul și să plătești pe payments.example",
            style = MaterialTheme.typography.bodyMedium,
            color = ColorPalette.bodyText,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().graphicsLayer(remember(contentProgress) { GraphicsLayerLambda(contentProgress, 5) })
        )
    }

}
