/*
 * Draws a weather icon for one condition, centred on the canvas and scaled from its shorter side.
 * The caller supplies four animation states. Pulse and scale drive the sun, and travel drives
 * cloud drift. Phase drives drops, flakes, fog sway, the lightning flash and wind streaks. Each
 * state is read only when drawing runs, not when the drawer is built. The windy flag adds two
 * streaks on top of any condition.
 */
package app.ui.browse

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.sin

/**
 * The tint is used only for the static sun, when animated is false; clouds and precipitation use
 * fixed colours.
 */
internal class WeatherIconDrawer(
    private val condition: WeatherCondition,
    private val animated: Boolean,
    private val tint: Color,
    private val windy: Boolean,
    private val pulseState: State<Float>,
    private val scaleState: State<Float>,
    private val travelState: State<Float>,
    private val phaseState: State<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Every offset and size is a fraction of minDim. On a 200 by 100 canvas, minDim is 100, so
        // the animated CLEAR sun gets a size of 26 times the scale value.
        val minDim = drawScope.size.minDimension
        val cx = drawScope.size.width / 2f
        val cy = drawScope.size.height / 2f
        when (condition) {
            WeatherCondition.CLEAR -> {
                if (animated) {
                    WeatherComponents.drawAnimatedSun(drawScope, pulseState.value, cx, cy, scaleState.value * (0.26f * minDim))
                } else {
                    WeatherComponents.drawSunBody(drawScope, cx, cy, minDim * 0.3f, tint)
                }
            }

            // The sun sits up and left of centre and is smaller than in CLEAR. The cloud is drawn
            // after it, so it overlaps the sun.
            WeatherCondition.PARTLY_CLOUDY -> {
                if (animated) {
                    WeatherComponents.drawAnimatedSun(
                        drawScope,
                        pulseState.value,
                        cx - 0.18f * minDim,
                        cy - 0.16f * minDim,
                        scaleState.value * (0.17f * minDim),
                    )
                } else {
                    WeatherComponents.drawSunBody(drawScope, cx - 0.18f * minDim, cy - 0.16f * minDim, minDim * 0.2f, tint)
                }
                WeatherComponents.drawCloud(
                    drawScope,
                    WeatherComponents.readFloat(travelState),
                    0.08f * minDim + cx,
                    0.12f * minDim + cy,
                    minDim * 0.34f,
                    WeatherComponents.WARM_COLOR,
                )
            }

            WeatherCondition.CLOUDY -> {
                // The back cloud uses 60% of the travel value and is drawn first, so the front
                // cloud covers it.
                val backProgress = 0.6f * WeatherComponents.readFloat(travelState)
                val dx = 0.08f * minDim
                WeatherComponents.drawCloud(drawScope, backProgress, cx - dx, cy - 0.04f * minDim, minDim * 0.3f, WeatherComponents.COOL_COLOR)
                WeatherComponents.drawCloud(drawScope, travelState.value, 0.06f * minDim + cx, cy + dx, minDim * 0.34f, WeatherComponents.WARM_COLOR)
            }

            WeatherCondition.FOG -> {
                WeatherComponents.drawCloud(
                    drawScope,
                    WeatherComponents.readFloat(travelState),
                    cx,
                    cy - minDim * 0.1f,
                    minDim * 0.32f,
                    WeatherComponents.WARM_COLOR,
                )
                val phase = phaseState.value
                val baseY = minDim * 0.28f + cy
                // Three bars are spaced 0.13 × minDim apart below the cloud. Each sways by
                // sin(2π·phase + row), so neighbouring rows are one radian apart. At phase 0 the
                // top bar is centred, while the second is shifted by about 0.84 of the 0.1 ×
                // minDim sway.
                repeat(3) { idx ->
                    val row = idx.toFloat()
                    val y = row * minDim * 0.13f + baseY
                    val sway = sin(phase * 6.28f + row) * minDim * 0.1f
                    val halfWidth = 0.4f * minDim
                    drawScope.drawLine(
                        WeatherComponents.WARM_COLOR.copy(alpha = 0.65f),
                        Offset(cx - halfWidth + sway, y),
                        Offset(halfWidth + cx + sway, y),
                        minDim * 0.06f,
                        StrokeCap.Round,
                    )
                }
            }

            WeatherCondition.RAIN -> {
                WeatherComponents.drawCloud(
                    drawScope,
                    WeatherComponents.readFloat(travelState),
                    cx,
                    cy - 0.12f * minDim,
                    minDim * 0.32f,
                    WeatherComponents.COOL_COLOR,
                )
                val phase = phaseState.value
                val baseY = 0.14f * minDim + cy
                // Each drop's progress is the phase offset by a third per drop, wrapped into 0..1.
                // At phase 0.5 the drops sit at 0.5, 0.83 and 0.17, so they fall staggered and
                // fade as they near the end of their 0.45 × minDim path. The columns are at −0.24,
                // 0 and +0.24 minDim, and each streak slants left by its own width.
                repeat(3) { idx ->
                    val prog = (idx / 3f + phase) % 1f
                    val x = (idx - 1) * minDim * 0.24f + cx
                    val y = prog * minDim * 0.45f + baseY
                    val dropW = minDim * 0.05f
                    drawScope.drawLine(
                        WeatherComponents.RAIN_COLOR.copy(alpha = 1f - prog),
                        Offset(x, y),
                        Offset(x - dropW, minDim * 0.16f + y),
                        dropW,
                        StrokeCap.Round,
                    )
                }
            }

            WeatherCondition.SNOW -> {
                WeatherComponents.drawCloud(
                    drawScope,
                    WeatherComponents.readFloat(travelState),
                    cx,
                    cy - 0.12f * minDim,
                    minDim * 0.32f,
                    WeatherComponents.WARM_COLOR,
                )
                val phase = phaseState.value
                val baseY = 0.14f * minDim + cy
                // Flakes use the same staggered progress as rain. They fade only to 30% opacity
                // and swing sideways by up to 0.06 × minDim over one sine period per fall.
                repeat(3) { idx ->
                    val prog = (idx / 3f + phase) % 1f
                    val ox = sin(prog * 6.28f) * minDim * 0.06f + ((idx - 1) * minDim * 0.24f + cx)
                    drawScope.drawCircle(
                        Color.White.copy(alpha = 1f - prog * 0.7f),
                        minDim * 0.055f,
                        Offset(ox, prog * minDim * 0.45f + baseY),
                    )
                }
            }

            WeatherCondition.THUNDER -> {
                WeatherComponents.drawCloud(
                    drawScope,
                    WeatherComponents.readFloat(travelState),
                    cx,
                    cy - minDim * 0.14f,
                    minDim * 0.32f,
                    WeatherComponents.COOL_COLOR,
                )
                // At phase 0.1 or 0.6, phase % 0.5 is below 0.14 and the bolt is opaque; at phase
                // 0.3 it drops to 22% opacity.
                val phase = phaseState.value
                val offset = 0.06f * minDim
                val top = cy + offset
                // The bolt flashes at full strength for a short part of each half cycle.
                val boltAlpha = if (phase % 0.5f < 0.14f) 1f else 0.22f
                // An open zigzag of three segments running from right of centre down to the lower
                // left, stroked with rounded ends rather than filled.
                val boltPath = Path().apply {
                    moveTo(offset + cx, top)
                    val midY = 0.26f * minDim + top
                    lineTo(cx - 0.12f * minDim, midY)
                    lineTo(0.02f * minDim + cx, midY)
                    lineTo(cx - 0.1f * minDim, 0.52f * minDim + top)
                }
                drawScope.drawPath(
                    path = boltPath,
                    color = WeatherComponents.HIGHLIGHT_COLOR.copy(alpha = boltAlpha),
                    style = Stroke(width = minDim * 0.07f, cap = StrokeCap.Round, join = StrokeJoin.Round),
                )
            }
        }
        // Wind streaks are drawn last, over every condition. The two lines sit 0.17 × minDim above
        // and below centre. They slide from a quarter minDim left to a quarter minDim right as
        // phase goes from 0 to 1.
        if (windy) {
            val phase = phaseState.value
            repeat(2) { idx ->
                val oy = (idx - 0.5f) * minDim * 0.34f + cy
                val ox = phase * minDim * 0.5f - 0.25f * minDim
                drawScope.drawLine(
                    WeatherComponents.WARM_COLOR.copy(alpha = 0.8f),
                    Offset(cx - 0.48f * minDim + ox, oy),
                    Offset(minDim * 0.28f + cx + ox, oy),
                    minDim * 0.05f,
                    StrokeCap.Round,
                )
            }
        }
    }
}
