/*
 * Plays a timed splash animation and then calls onFinished once. A single stage counter (0 idle, 1
 * appear, 2 glow, 3 exit) is advanced by one coroutine, and every one-shot animation derives its
 * target from that stage. Looping ambient values drive a glow, sheen, orbiting particles and an
 * expanding ring, all painted behind the content. The logo, divider line, tagline and badge fade
 * and move in and out as the stage changes. The final stage fades the scene out before the
 * callback fires.
 */
@file:JvmName("SplashScreenKt")

package app.ui.downloads

import com.torratro.player.R
import theme.PremiumAccent
import theme.PremiumGold
import theme.PremiumGoldSoft
import theme.PremiumTextPrimary
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun SplashScreen(onFinished: () -> Unit) {
    // 0 = idle, 1 = appear, 2 = glow, 3 = exit
    val heroStage = remember { mutableIntStateOf(0) }

    // Keyed on Unit, so the sequence runs once while the splash stays composed. If the splash
    // leaves composition, the coroutine is cancelled and onFinished is never called. Stages change
    // at 220, 720 and 2620 ms, and onFinished fires at 3300 ms. The last 680 ms delay equals the
    // sceneAlpha fade, so the scene is fully transparent when the callback runs.
    LaunchedEffect(Unit) {
        delay(220)
        heroStage.intValue = 1
        delay(500)
        heroStage.intValue = 2
        delay(1900)
        heroStage.intValue = 3
        delay(680)
        onFinished()
    }

    val ambient = rememberInfiniteTransition(label = "splashAmbient")
    // Goes 0 to 1 and back over 3800 ms each way and sets how strongly the glow, particle radius
    // and particle alpha pulse.
    val breathe = ambient.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            tween(3800, easing = FastOutSlowInEasing),
            RepeatMode.Reverse
        ),
        label = "breathe"
    )
    // Restarts from 0 every 2600 ms, so the ring jumps back to its smallest, brightest state at
    // each loop.
    val ring = ambient.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(2600, easing = LinearEasing), RepeatMode.Restart),
        label = "ring"
    )
    // Covers one full turn in radians per 14 s, and each particle's speed factor scales how far it
    // turns.
    val orbit = ambient.animateFloat(
        initialValue = 0f,
        targetValue = (2 * PI).toFloat(),
        animationSpec = infiniteRepeatable(tween(14000, easing = LinearEasing), RepeatMode.Restart),
        label = "orbit"
    )
    val sheen = ambient.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(5200, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "sheen"
    )

    // Each particle: (start angle in radians, orbit speed, radius factor)
    val particles = remember {
        // For i = 3 the angle is 67.5°, the speed is 0.3 + 3·0.085 = 0.555 and the radius factor
        // is 1.6 + 3·1.1 = 4.9. The i % 3 term adds 0, 14 or 28° so the particles are not evenly
        // spaced.
        List(16) { i ->
            Triple(
                ((i % 3) * 14f + i * 360f / 16f) * (PI / 180f).toFloat(),
                0.3f + (i % 5) * 0.085f,
                1.6f + (i % 4) * 1.1f
            )
        }
    }

    // A damping ratio of 0.5 lets the spring overshoot, so the logo bounces past 1 on appear. On
    // exit it grows to 1.06 while it fades.
    val logoScale by animateFloatAsState(
        targetValue = when (heroStage.intValue) {
            0 -> 0.5f
            3 -> 1.06f
            else -> 1f
        },
        animationSpec = spring(
            dampingRatio = 0.5f,
            stiffness = Spring.StiffnessLow
        ),
        label = "logoScale"
    )
    // The duration is read from the stage at the moment the target changes, so the exit fade-out
    // takes 650 ms and the fade-in takes 520 ms.
    val logoAlpha by animateFloatAsState(
        targetValue = if (heroStage.intValue == 0 || heroStage.intValue == 3) 0f else 1f,
        animationSpec = tween(if (heroStage.intValue == 3) 650 else 520, easing = FastOutSlowInEasing),
        label = "logoAlpha"
    )
    // Drives both the width fraction and the alpha of the divider line below, so the line grows
    // and fades in together once stage 2 starts. It does not retract on exit.
    val lineProgress by animateFloatAsState(
        targetValue = if (heroStage.intValue >= 2) 1f else 0f,
        animationSpec = tween(700, easing = FastOutSlowInEasing),
        label = "line"
    )
    // At 1 only in stage 2. The 150 ms delay applies only when fading in, so the tagline
    // disappears immediately when the exit starts.
    val taglineAlpha by animateFloatAsState(
        targetValue = if (heroStage.intValue == 2) 1f else 0f,
        animationSpec = tween(500, delayMillis = if (heroStage.intValue == 2) 150 else 0),
        label = "tagAlpha"
    )
    // Slides the tagline up 16 dp to rest. It stays at 0 during exit, so the tagline fades without
    // moving back down.
    val taglineOffset by animateFloatAsState(
        targetValue = if (heroStage.intValue >= 2) 0f else 16f,
        animationSpec = tween(550, delayMillis = 150),
        label = "tagOffset"
    )
    // Appears only in stages 1 and 2, at 0.65 alpha at most, after a 350 ms delay.
    val badgeAlpha by animateFloatAsState(
        targetValue = if (heroStage.intValue == 0 || heroStage.intValue == 3) 0f else 0.65f,
        animationSpec = tween(400, delayMillis = 350),
        label = "verAlpha"
    )
    val sceneAlpha by animateFloatAsState(
        targetValue = if (heroStage.intValue == 3) 0f else 1f,
        animationSpec = tween(680, easing = FastOutSlowInEasing),
        label = "sceneAlpha"
    )
    // Computed at composition and captured by the draw lambda, so a stage change recomposes and
    // swaps in the new value.
    val showParticles = heroStage.intValue in 1..2

    // The background sits before graphicsLayer in the chain, so the dark fill stays opaque while
    // sceneAlpha fades everything drawn after it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF05070D))
            .graphicsLayer { alpha = sceneAlpha }
            .drawBehind {
                // The glow centre is slightly left of and above the middle. baseR is 36% of the
                // shorter side and scales every ring and particle.
                val cx = size.width * 0.48f
                val cy = size.height * 0.43f
                val baseR = minOf(size.width, size.height) * 0.36f
                val pulse = breathe.value

                // The gradient radius grows from 0.8 to 1.05 × baseR as pulse rises, while the
                // circle stays clipped at 0.9 × baseR, so the fade edge moves in and out.
                drawCircle(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            PremiumGoldSoft.copy(alpha = 0.26f + 0.1f * pulse),
                            PremiumGold.copy(alpha = 0.12f + 0.06f * pulse),
                            Color.Transparent
                        ),
                        center = Offset(cx, cy),
                        radius = baseR * (0.8f + pulse * 0.25f)
                    ),
                    center = Offset(cx, cy),
                    radius = baseR * 0.9f
                )

                // Slow diagonal light sweep across the background
                val sheenX = size.width * (sheen.value * 1.4f - 0.2f)
                // sheenX runs from −0.2 to 1.2 of the width, so the band starts and ends
                // off-screen. Its start and end span 0.6 of the width diagonally from top to
                // bottom.
                drawRect(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.White.copy(alpha = 0.04f),
                            Color.Transparent
                        ),
                        start = Offset(sheenX - size.width * 0.3f, 0f),
                        end = Offset(sheenX + size.width * 0.3f, size.height)
                    )
                )

                if (showParticles) {
                    // Radius factors run from 1.6 to 4.9 × baseR, so many particles lie outside
                    // the visible area. The radius breathes by 6%.
                    particles.forEach { (angle, speed, radiusFactor) ->
                        val a = angle + orbit.value * speed
                        val pr = baseR * radiusFactor * (0.94f + 0.06f * pulse)
                        val px = cx + cos(a) * pr
                        val py = cy + sin(a) * pr
                        drawCircle(
                            color = PremiumGoldSoft.copy(alpha = 0.14f + 0.18f * pulse),
                            radius = 2.2f.dp.toPx(),
                            center = Offset(px, py)
                        )
                    }
                }

                // As ring goes 0 to 1, the radius grows from 0.36 to 0.78 × baseR, alpha drops
                // from 0.35 to 0 and the stroke thins from 1.9 dp to 0.5 dp.
                val ringRadius = baseR * (0.36f + ring.value * 0.42f)
                drawCircle(
                    color = PremiumGold.copy(alpha = (1f - ring.value) * 0.35f),
                    radius = ringRadius,
                    center = Offset(cx, cy),
                    style = Stroke(width = (1.4f * (1f - ring.value) + 0.5f).dp.toPx())
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // Column stacks logo, line and tagline 18 dp apart and is centred by the parent Box.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(18.dp)
        ) {
            // ── Hero logo ───────────────────────────────────────────
            Box(
                modifier = Modifier
                    .width(300.dp)
                    .graphicsLayer {
                        // Scale and alpha are set in the layer, so the spring bounce does not
                        // remeasure or shift the line and tagline below.
                        scaleX = logoScale
                        scaleY = logoScale
                        alpha = logoAlpha
                    },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.tv_premium_full_logo),
                    contentDescription = "Lumen TV",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Fit
                )

                // Composed only from stage 2 onward, so the shine overlay does not exist during
                // appear.
                if (heroStage.intValue >= 2) {
                    val shine = animateFloatAsState(
                        targetValue = if (heroStage.intValue >= 2) 1f else -0.3f,
                        animationSpec = tween(720, easing = LinearEasing),
                        label = "shine"
                    )
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .drawWithContent {
                                // The logo is drawn first so that SrcAtop paints the white band
                                // only where logo pixels already exist.
                                drawContent()
                                val w = size.width
                                val bandW = w * 0.22f
                                // Shine 0 puts the band just left of the box, at left = −bandW.
                                // Shine 1 puts it just past the right edge, at left = w.
                                val left = shine.value * (w + bandW) - bandW
                                drawRect(
                                    brush = Brush.horizontalGradient(
                                        colors = listOf(
                                            Color.Transparent,
                                            Color.White.copy(alpha = 0.38f),
                                            Color.Transparent
                                        ),
                                        startX = left,
                                        endX = left + bandW
                                    ),
                                    blendMode = BlendMode.SrcAtop
                                )
                            }
                    )
                }
            }

            // At lineProgress 0 the fillMaxWidth fraction is 0, so the line has no width before
            // stage 2.
            Box(
                modifier = Modifier
                    .height(3.dp)
                    .fillMaxWidth(0.62f * lineProgress)
                    .graphicsLayer { alpha = lineProgress }
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                Color.Transparent,
                                PremiumGold,
                                PremiumGoldSoft,
                                PremiumAccent,
                                Color.Transparent
                            )
                        )
                    )
            )

            // The letter spacing is built into the string and added again with letterSpacing
            // below.
            Text(
                text = "P R E M I U M   I P T V   P L A Y E R",
                modifier = Modifier.graphicsLayer {
                    alpha = taglineAlpha
                    // The offset is stored in dp and converted to pixels inside the layer, so it
                    // matches the screen density.
                    translationY = taglineOffset.dp.toPx()
                },
                color = PremiumTextPrimary,
                fontSize = 11.sp,
                letterSpacing = 3.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        }

        // Aligned to the outer Box rather than the Column, so it stays at the bottom regardless of
        // the logo's size.
        Text(
            text = "v4.2.27  •  lumen.example",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 28.dp)
                .graphicsLayer { alpha = badgeAlpha },
            color = Color(0xFF8EAAC8),
            fontSize = 11.sp,
            letterSpacing = 1.2.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
