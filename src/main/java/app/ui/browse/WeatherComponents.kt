/*
 * Shows a compact weather readout: a canvas-drawn animated icon beside the temperature and the
 * place name. WeatherWidget keeps a nullable WeatherData state and starts WeatherRefreshCoroutine
 * once when it enters composition. It draws nothing until that state is filled.
 * AnimatedWeatherIcon runs four looping floats from one infinite transition and, on each frame,
 * picks a drawing per WeatherCondition from the drawCloud, drawSunBody and drawSunRays helpers.
 * readUrl is the blocking HTTP GET that FetchWeatherCoroutine uses for both requests.
 */
package app.ui.browse

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.cos
import kotlin.math.sin
import com.torratro.player.ui.theme.TorratroColors as AppColors

private val SUN_COLOR = Color(0xFFFFC53B)

private val CLOUD_COLOR = Color(0xFFE8EEF7)

private val WARM_COLOR = Color(0xFFD3DCEC)

private val COOL_COLOR = Color(0xFF9AA8C2)

/**
 * Used only for the snowflake arms.
 */
private val ICE_COLOR = Color(0xFF5AA9F0)

/**
 * Used only for the storm's lightning stroke.
 */
private val HIGHLIGHT_COLOR = Color(0xFFFFD23B)

/**
 * Draws into a square canvas of the given size, and every length scales from d, the smaller canvas
 * side, so the icon looks the same at 24dp and 36dp.
 */
@Composable
private fun AnimatedWeatherIcon(wx: WeatherCondition, isDay: Boolean, windy: Boolean, size: Dp) {
    val tint = AppColors.tint
    val infiniteTransition = rememberInfiniteTransition(label = "wx")
    // Runs from 0 to 1 every 1.6 s and snaps back to 0. It drives the rain slant and the width of
    // the lightning bolt.
    val phase = infiniteTransition.animateFloat(
        initialValue = 0f, targetValue = 1f,
        animationSpec = infiniteRepeatable(
            tween(1600, easing = LinearEasing),
        ),
        label = "phase",
    )
    // Makes a 9 s linear loop that turns the sun rays through a full 360° and moves the snowflakes
    // diagonally.
    val slowerPhase = infiniteTransition.animateFloat(
        initialValue = 0f, targetValue = 1f,
        animationSpec = infiniteRepeatable(
            tween(9000, easing = LinearEasing),
        ),
        label = "spin",
    )
    // Swings between -1 and 1 and back over 2.6 s; it makes the clouds and fog bars sway.
    val breathe = infiniteTransition.animateFloat(
        initialValue = -1f, targetValue = 1f,
        animationSpec = infiniteRepeatable(
            tween(2600, easing = FastOutSlowInEasing),
            RepeatMode.Reverse,
        ),
        label = "drift",
    )
    // Scales the clear-day sun radius between 92% and 106% of base.
    val pulse = infiniteTransition.animateFloat(
        initialValue = 0.92f, targetValue = 1.06f,
        animationSpec = infiniteRepeatable(
            tween(1400, easing = FastOutSlowInEasing),
            RepeatMode.Reverse,
        ),
        label = "pulse",
    )
    // These delegated values are read only inside the Canvas block, so each animation frame causes
    // a redraw instead of a recomposition.
    val p by phase
    val sweep by slowerPhase
    val breath by breathe
    val glow by pulse
    Canvas(Modifier.size(size)) {
        // With d = 100 px, the main radius base is 34 px and cloudSize is 30 px.
        val d = this.size.minDimension
        val cx = d / 2f
        val cy = d / 2f
        val base = d * 0.34f
        val cloudSize = d * 0.3f

        // The drop falls 2.2×len downward and leans left by len×alpha. With len = 16, the lean
        // grows from 0 to 16 px over each phase loop and then resets.
        fun rainDrop(alpha: Float, x: Float, y: Float, len: Float) {
            drawLine(
                color = tint, start = Offset(x, y), end = Offset(x - len * alpha, y + len * 2.2f),
                strokeWidth = d * 0.055f, cap = StrokeCap.Round,
            )
        }

        // Three lines at 0°, 60° and 120°, each 4r long through the centre, make a six-armed star.
        // Everything is shifted diagonally by drawOffset, which runs from -8r to +8r across the 9
        // s loop, so with r = 6 the flake drifts from -48 to +48 px.
        fun snowFlake(alpha: Float, x: Float, y: Float, r: Float) {
            val drawOffset = r * 16 * (sweep - 0.5f)
            repeat(3) { i ->
                val angle = (i * 60f).toDouble()
                val rad = Math.toRadians(angle)
                val x1 = (x - cos(rad) * r * 2 + drawOffset).toFloat()
                val y1 = (y + sin(rad) * r * 2 + drawOffset).toFloat()
                val x2 = (x + cos(rad) * r * 2 + drawOffset).toFloat()
                val y2 = (y - sin(rad) * r * 2 + drawOffset).toFloat()
                drawLine(
                    color = ICE_COLOR, start = Offset(x1, y1), end = Offset(x2, y2),
                    strokeWidth = d * 0.035f, cap = StrokeCap.Round,
                )
            }
            // A white core of radius 0.6r sits at the same shifted centre as the arms.
            drawCircle(Color.White, r * 0.6f, Offset(drawOffset + x, drawOffset + y), 1f)
        }

        // A four-point bolt 1.4h tall. Its sideways zigzag is scaled by alpha, so STORM's 1 − 0.4p
        // narrows it from full width to 60% during each phase loop.
        fun zigZag(alpha: Float, x: Float, y: Float, h: Float) {
            val path = Path().apply {
                moveTo(x + h * 0.25f * alpha, y)
                lineTo(x - h * 0.2f * alpha, y + h * 0.45f)
                lineTo(x + h * 0.18f * alpha, y + h * 0.95f)
                lineTo(x - h * 0.12f * alpha, y + 1.4f * h)
            }
            drawPath(
                path, HIGHLIGHT_COLOR, style = Stroke(
                    width = d * 0.11f, cap = StrokeCap.Round, join = StrokeJoin.Round,
                ),
            )
        }

        when (wx) {
            // By day this draws a rotating, pulsing sun; by night, with the same base size, a
            // crescent.
            WeatherCondition.CLEAR -> if (isDay) {
                drawSunRays(sweep, cx, cy, base * glow)
            } else {
                drawSunBody(cx, cy, base, tint)
            }

            // The small sun is pushed up and left. The cloud is drawn after it, lower and to the
            // right, so it overlaps the sun.
            WeatherCondition.PARTLY -> {
                if (isDay) {
                    drawSunRays(sweep, cx - d * 0.18f, cy - d * 0.15f, d * 0.16f)
                } else {
                    drawSunBody(cx - d * 0.18f, cy - d * 0.15f, d * 0.2f, tint)
                }
                drawCloud(breath, cx + d * 0.08f, cy + d * 0.12f, cloudSize * 0.72f, CLOUD_COLOR)
            }

            WeatherCondition.CLOUDY -> {
                drawCloud(breath, cx - d * 0.12f, cy - d * 0.10f, cloudSize * 0.7f, WARM_COLOR)
                // The second cloud gets -breath, so the two clouds sway in opposite directions.
                drawCloud(-breath, cx + d * 0.14f, cy + d * 0.08f, cloudSize * 0.82f, CLOUD_COLOR)
            }

            WeatherCondition.RAIN -> {
                drawCloud(breath, cx, cy - d * 0.22f, cloudSize * 0.9f, CLOUD_COLOR)
                val baseX = cx - d * 0.22f
                // Three drops are spaced 0.22d apart, each 0.02d lower than the last. With d = 100
                // they start at x 28, 50, 72 and y 82, 84, 86.
                for (i in 0 until 3) {
                    rainDrop(p, baseX + i * d * 0.22f, cy + d * 0.32f + i * d * 0.02f, d * 0.16f)
                }
            }

            WeatherCondition.SNOW -> {
                drawCloud(breath, cx, cy - d * 0.22f, cloudSize * 0.9f, CLOUD_COLOR)
                val baseX = cx - d * 0.22f
                for (i in 0 until 3) {
                    snowFlake(p, baseX + i * d * 0.22f, cy + d * 0.34f + i * d * 0.02f, d * 0.06f)
                }
            }

            WeatherCondition.STORM -> {
                drawCloud(breath, cx, cy - d * 0.24f, cloudSize * 0.9f, WARM_COLOR)
                // The bolt hangs from just under the cloud centre.
                zigZag(1f - p * 0.4f, cx, cy + d * 0.08f, d * 0.34f)
            }

            WeatherCondition.FOG -> {
                for (i in 0 until 3) {
                    val y = cy - d * 0.22f + i * d * 0.22f
                    val w = d * (0.78f - i * 0.1f)
                    // The bars narrow from 0.78d to 0.58d, each centred on cx. The sign
                    // alternates, so neighbouring bars drift in opposite directions by up to
                    // 0.04d.
                    val x = cx - w / 2f + breath * d * 0.04f * (if (i % 2 == 0) 1 else -1)
                    drawRoundRect(
                        color = CLOUD_COLOR,
                        topLeft = Offset(x, y),
                        size = Size(w, d * 0.075f), cornerRadius = CornerRadius(d * 0.04f),
                    )
                }
            }
        }
        // Drawn after the condition, so it paints over it. By day a cloud-coloured disc of radius
        // 0.9×base is centred on the canvas. Then a tint disc is shifted down and left, and covers
        // most of it.
        if (windy) {
            if (isDay) drawCircle(CLOUD_COLOR, base * 0.9f)
            drawCircle(
                color = tint,
                radius = base * 0.82f,
                center = Offset(cx - base * 0.18f, cy + base * 0.22f),
            )
        }
    }
}

/**
 * Shows nothing until the first WeatherData arrives, then an icon plus two single-line texts.
 * compact shrinks every size and right-aligns the text.
 */
@Composable
internal fun WeatherWidget(compact: Boolean, modifier: Modifier = Modifier) {
    // remember keeps the holder across recompositions. LaunchedEffect(Unit) starts the refresh
    // coroutine only once per entry into composition and cancels it when the widget leaves.
    val weatherData = remember { mutableStateOf<WeatherData?>(null) }
    LaunchedEffect(Unit) {
        WeatherRefreshCoroutine(weatherData).invoke(this)
    }
    // Returning here while the value is null means no layout is emitted at all.
    val data = weatherData.value ?: return
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        AnimatedWeatherIcon(
            data.wx, data.isDay, data.windy, if (compact) 24.dp else 36.dp
        )
        Spacer(Modifier.width(if (compact) 6.dp else 10.dp))
        Column(
            horizontalAlignment = if (compact) Alignment.End else Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                "${data.tempC}°C",
                color = AppColors.textPrimary,
                fontWeight = FontWeight.Black,
                fontSize = if (compact) 13.sp else 18.sp,
                maxLines = 1,
                softWrap = false,
            )
            // The place is limited to 110 or 200 dp and cut with an ellipsis on one line, so long
            // names can't widen the row.
            Text(
                data.place,
                color = AppColors.textSecondary,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                fontSize = if (compact) 9.sp else 11.sp,
                modifier = Modifier.widthIn(max = if (compact) 110.dp else 200.dp),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
            )
        }
    }
}

/**
 * A blocking GET that returns the whole body as text. It allows 6 s to connect and 8 s per read.
 * Timeouts, connection errors and HTTP error statuses surface as exceptions from inputStream, so
 * callers must catch them.
 */
internal fun readUrl(url: String): String {
    val conn = (URL(url).openConnection() as HttpURLConnection).apply {
        connectTimeout = 6000
        readTimeout = 8000
        requestMethod = "GET"
        setRequestProperty("User-Agent", "ExampleApp")
    }
    // use closes the reader even when readText throws.
    return conn.inputStream.bufferedReader().use { it.readText() }
}

/**
 * A cloud made of four overlapping circles around (bx, by). drift, in -1..1, shifts them together
 * by up to 0.18r sideways; with r = 30 that is ±5.4 px.
 */
private fun DrawScope.drawCloud(drift: Float, bx: Float, by: Float, r: Float, color: Color) {
    val sway = drift * r * 0.18f
    val x = sway + bx
    drawCircle(color, r * 0.62f, Offset(x - r * 0.55f, by + r * 0.1f))
    drawCircle(color, r * 0.85f, Offset(x, by - r * 0.15f))
    drawCircle(color, r * 0.68f, Offset(x + r * 0.6f, by + r * 0.08f))
    drawCircle(color, r * 0.5f, Offset(x + r * 0.15f, by + r * 0.3f))
}

// Crescent: a cloud-coloured disc with an offset disc in the given colour covering part of it.
private fun DrawScope.drawSunBody(x: Float, y: Float, r: Float, color: Color) {
    drawCircle(CLOUD_COLOR, r, Offset(x, y))
    drawCircle(color, r * 0.92f, Offset(x + r * 0.55f, y - r * 0.35f))
}

/**
 * rotation from 0 to 1 maps to 0–360° about the centre. Eight rays 45° apart run from 1.4×base to
 * 1.95×base; with base = 34 that is 47.6 to 66.3 px, with a stroke 7.48 px wide.
 */
private fun DrawScope.drawSunRays(rotation: Float, cx: Float, cy: Float, base: Float) {
    withTransform({
        rotate(rotation * 360f, Offset(cx, cy))
    }) {
        for (i in 0 until 8) {
            val a = Math.toRadians((i * 45f).toDouble())
            val r1 = base + base * 0.4f
            val r2 = base + base * 0.95f
            drawLine(
                color = SUN_COLOR,
                start = Offset(
                    cx + (cos(a) * r1).toFloat(), cy + (sin(a) * r1).toFloat()
                ),
                end = Offset(
                    cx + (cos(a) * r2).toFloat(), cy + (sin(a) * r2).toFloat()
                ),
                strokeWidth = base * 0.22f,
                cap = StrokeCap.Round,
            )
        }
    }
    // The disc is drawn after the rays and outside the rotation, so it covers their inner ends.
    drawCircle(SUN_COLOR, base, Offset(cx, cy))
}
