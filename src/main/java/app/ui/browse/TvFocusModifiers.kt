package app.ui.browse

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.torratro.player.ui.theme.TorratroColors as ColorPalette

/**
 * Border width is fixed at 2.dp for every caller; only shape, colour and corner marks vary.
 */
fun Modifier.tvFocusable(
    shape: RoundedCornerShape,
    borderColor: Color = ColorPalette.accent,
    showCorners: Boolean = false,
): Modifier {
    val borderWidth = 2.dp
    // Slightly enlarges the element and draws a border while it has focus.
    return composed {
        tvFocusBorder(1.05f, shape, borderWidth, borderColor, null, showCorners)
    }
}

/**
 * While the focusable that follows in the chain has focus: scales by [scale], fills the shape with
 * [focusedFill] when one is given, draws the border and, with [showCorners], a mark at each corner.
 */
fun Modifier.tvFocusBorder(
    scale: Float,
    shape: Shape,
    borderWidth: Dp,
    borderColor: Color,
    focusedFill: Color?,
    showCorners: Boolean,
): Modifier = composed {
    var focused by remember { mutableStateOf(false) }
    val shown by animateFloatAsState(if (focused) scale else 1f, label = "tvFocusScale")
    onFocusChanged { focused = it.hasFocus }
        .graphicsLayer { scaleX = shown; scaleY = shown }
        .then(if (focused && focusedFill != null) Modifier.background(focusedFill, shape) else Modifier)
        .then(if (focused) Modifier.border(borderWidth, borderColor, shape) else Modifier)
        .drawWithContent {
            drawContent()
            if (focused && showCorners) {
                val mark = size.minDimension / 6
                val stroke = borderWidth.toPx() * 2
                for ((x, y) in listOf(0f to 0f, 1f to 0f, 0f to 1f, 1f to 1f)) {
                    val corner = Offset(x * size.width, y * size.height)
                    drawLine(borderColor, corner, corner + Offset((1 - 2 * x) * mark, 0f), stroke)
                    drawLine(borderColor, corner, corner + Offset(0f, (1 - 2 * y) * mark), stroke)
                }
            }
        }
}

/** The usual focus look: accent border, 5% larger. */
fun Modifier.tvFocusBorder(shape: Shape): Modifier =
    tvFocusBorder(1.05f, shape, 2.dp, ColorPalette.accent, null, false)

/** The same focus look for callers that hand the modifier in. */
object TvFocusModifiers {
    fun tvFocusBorder(modifier: Modifier, shape: Shape): Modifier = modifier.tvFocusBorder(shape)

    fun focusBorder(modifier: Modifier, shape: Shape): Modifier = modifier.tvFocusBorder(shape)

    fun tvFocus(modifier: Modifier, shape: Shape): Modifier = modifier.tvFocusBorder(shape)

    /** For elements already filled with the accent: the border is drawn in the text colour. */
    fun focusBorderFilled(modifier: Modifier, shape: Shape): Modifier =
        modifier.tvFocusBorder(1.05f, shape, 2.dp, ColorPalette.textPrimary, null, false)
}
