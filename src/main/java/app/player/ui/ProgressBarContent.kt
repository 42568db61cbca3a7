package app.player.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.torratro.player.ui.theme.TorratroColors as ColorPalette

/**
 * Renderiza el contenido interno de la barra de progreso: track de fondo,
 * track del progreso, y el thumb que indica la posición actual.
 *
 * Se apoya en [BoxWithConstraintsScope.constraints] para calcular el ancho
 * real del Box padre y dibujar el thumb en la posición correcta.
 *
 * @param barHeight altura de la barra.
 * @param progress [0f..1f] — fracción de reproducción.
 * @param largeThumb true usa un thumb de 14dp; false, de 10dp.
 */
@Composable
fun BoxWithConstraintsScope.ProgressBarContent(
    barHeight: Dp,
    progress: Float,
    largeThumb: Boolean,
) {
    // constraints.maxWidth is in pixels, so thumbX below is a pixel offset too, not dp.
    val maxWidth = constraints.maxWidth.toFloat()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(barHeight)
            .clip(RoundedCornerShape(2.dp))
            .background(Color.White.copy(alpha = 0.3f)),
    ) {
        // Barra de progreso
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(progress.coerceAtLeast(0.001f))
                .background(ColorPalette.track),
        )
    }
    // Thumb (círculo blanco)
    val thumbSize = if (largeThumb) 14.dp else 10.dp
    // Pixel position of the thumb centre, e.g. progress 0.25 on a 1000 px bar gives 250.
    val thumbX = (progress * maxWidth).toInt()
    // The offset subtracts half the thumb so its centre sits on thumbX; at progress 0 half the
    // thumb extends before the bar start.
    Box(
        modifier = Modifier
            .offset { IntOffset(thumbX - thumbSize.roundToPx() / 2, 0) }
            .size(thumbSize)
            .clip(CircleShape)
            .background(Color.White)
            .align(Alignment.CenterStart),
    )
}
