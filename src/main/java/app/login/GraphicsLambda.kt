/*
 * Supplies drawing and graphicsLayer blocks driven by two animated states, with the branch fixed
 * at construction. Branch 0 paints a full-size linear gradient and then layers two radial glows on
 * top. The glows move with both states, and because the cool glow brightens as pulse rises while
 * the warm one dims, the two alternate. The other branches map the two states directly onto layer
 * alpha, scale and vertical translation. Branches 0 to 3 read pulse as a Number and the last
 * branch reads it as a Dp, so a state of the wrong type throws ClassCastException.
 */
package app.login

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import app.theme.Accent
import app.theme.BackgroundDeep
import app.theme.BackgroundMid
import app.theme.Glow
import app.theme.WarmGlow

/**
 * Draw and graphicsLayer blocks driven by two animated states: branch 0 paints the
 * gradient background with two radial glows, the other branches set alpha, scale
 * and translation.
 */
internal class GraphicsLambda(
    private val progress: State<Float>,
    private val pulse: State<*>,
    private val branch: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            // drawBehind: gradient background with two radial glows
            val scope = p1 as DrawScope
            val w = scope.size.width
            val h = scope.size.height
            val p = progress.value
            val k = (pulse.value as Number).toFloat()
            // The gradient axis flattens as progress rises: at p=0 it runs from (0, 0.10h) to (w,
            // 0.90h), and at p=1 it runs from (0, 0.35h) to (w, 0.70h).
            val baseBrush = Brush.linearGradient(
                colors = listOf(BackgroundDeep, Accent.copy(alpha = 0.45f), BackgroundMid, BackgroundDeep),
                start = Offset(0f, h * (0.10f + 0.25f * p)),
                end = Offset(w, h * (0.90f - 0.20f * p))
            )
            scope.drawRect(brush = baseBrush)

            // Alpha rises from 0.10 at k=0 to 0.24 at k=1.
            val glowA = Glow.copy(alpha = 0.10f + 0.14f * k)
            // The centre drifts from (0.78w, 0.20h) at rest to (0.84w, 0.25h) at p=1 and k=1.
            val glowCenter = Offset(
                w * (0.78f + 0.06f * p),
                h * (0.20f + 0.05f * k)
            )
            // The radius depends only on width, so on a wide surface the circle extends past the
            // edge. Because the gradient reaches transparent at that radius, no hard rim is drawn.
            val glowRadius = w * 0.55f
            val glowBrush = Brush.radialGradient(
                colors = listOf(glowA, Color.Transparent),
                center = glowCenter,
                radius = glowRadius
            )
            scope.drawCircle(
                brush = glowBrush,
                radius = glowRadius,
                center = glowCenter
            )

            // Mirrors the cool glow at the lower left: it moves left as progress rises and up as
            // pulse rises.
            val warmCenter = Offset(
                w * (0.16f - 0.05f * p),
                h * (0.82f - 0.04f * k)
            )
            val warmRadius = w * 0.50f
            val warmBrush = Brush.radialGradient(
                colors = listOf(
                    WarmGlow.copy(alpha = 0.08f + 0.10f * (1f - k)),
                    Color.Transparent
                ),
                center = warmCenter,
                radius = warmRadius
            )
            scope.drawCircle(
                brush = warmBrush,
                radius = warmRadius,
                center = warmCenter
            )
        }
        1 -> {
            val s = p1 as GraphicsLayerScope
            s.alpha = progress.value
            s.scaleX = (pulse.value as Number).toFloat()
            s.scaleY = (pulse.value as Number).toFloat()
            Unit
        }
        2 -> {
            val s = p1 as GraphicsLayerScope
            s.scaleX = progress.value
            s.scaleY = progress.value
            s.alpha = (pulse.value as Number).toFloat()
            Unit
        }
        3 -> {
            val s = p1 as GraphicsLayerScope
            s.alpha = progress.value
            s.translationY = (pulse.value as Number).toFloat()
            Unit
        }
        else -> {
            val s = p1 as GraphicsLayerScope
            s.scaleX = progress.value
            s.scaleY = progress.value
            // The Dp is converted with the layer's own density, so the offset stays the same
            // physical distance on any screen.
            s.translationY = with(s) { (pulse.value as Dp).toPx() }
            Unit
        }
    }
}
