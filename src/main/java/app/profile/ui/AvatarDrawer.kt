/*
 * Paints a cartoon face into a DrawScope: a full-size background rectangle, a faint centered disc,
 * two eyes with highlights, a nose, a smile arc and, when showCircle is true, two blush cheeks.
 * All feature sizes scale from the shorter side of the area, so the face stays round and centered
 * in non-square bounds. An instance is a plain function of DrawScope, with colors and the blush
 * flag fixed at construction.
 */
package app.profile.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Avatar face drawer implementation
 */
class AvatarDrawer(
    val bgColor: Color,
    val showCircle: Boolean
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.apply {
            val w = size.width
            val h = size.height
            drawRect(bgColor, size = size)
            // Scaling every feature by the shorter side keeps it inside the area; e.g. a 200x100
            // area gives short = 100, an eye radius of 6 and an eye spread of 13.
            val short = minOf(w, h)
            // Subtle circle
            drawCircle(Color.White.copy(alpha = 0.15f), radius = short * 0.38f, center = Offset(w / 2f, h / 2f))
            // Eyes
            val eyeY = h / 2f - short * 0.08f
            val eyeX = w / 2f
            val eyeSpread = short * 0.13f
            val eyeR = short * 0.06f
            drawCircle(Color(0xFF111111), radius = eyeR, center = Offset(eyeX - eyeSpread, eyeY))
            drawCircle(Color(0xFF111111), radius = eyeR, center = Offset(eyeX + eyeSpread, eyeY))
            // Eye shine
            val shineR = eyeR * 0.35f
            // Each highlight sits up and to the right of its pupil by 30% of the eye radius.
            val shineOffset = eyeR * 0.3f
            drawCircle(Color.White.copy(alpha = 0.8f), radius = shineR, center = Offset(eyeX - eyeSpread + shineOffset, eyeY - shineOffset))
            drawCircle(Color.White.copy(alpha = 0.8f), radius = shineR, center = Offset(eyeX + eyeSpread + shineOffset, eyeY - shineOffset))
            // Nose
            drawCircle(Color(0xFF333333).copy(alpha = 0.5f), radius = short * 0.025f, center = Offset(eyeX, h / 2f + short * 0.04f))
            // Mouth
            val mouthY = h / 2f + short * 0.1f
            val mouthW = short * 0.22f
            // The sweep runs 180 degrees clockwise from the right edge, tracing the lower half of
            // an oval whose top edge is at mouthY, so the stroke curves down like a smile.
            drawArc(
                color = Color(0xFF222222).copy(alpha = 0.7f),
                startAngle = 0f,
                sweepAngle = 180f,
                useCenter = false,
                topLeft = Offset(eyeX - mouthW, mouthY),
                size = androidx.compose.ui.geometry.Size(mouthW * 2f, short * 0.1f * 2f),
                style = Stroke(width = short * 0.025f)
            )
            // Blush
            if (showCircle) {
                // Cheeks sit wider than the eyes at 1.4 times the spread, centered one blush
                // radius below the vertical middle.
                val blushR = short * 0.09f
                drawCircle(Color(0xFFFF8A80).copy(alpha = 0.35f), radius = blushR, center = Offset(eyeX - eyeSpread * 1.4f, h / 2f + blushR))
                drawCircle(Color(0xFFFF8A80).copy(alpha = 0.35f), radius = blushR, center = Offset(eyeX + eyeSpread * 1.4f, h / 2f + blushR))
            }
        }
    }
}
