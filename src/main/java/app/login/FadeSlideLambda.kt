package app.login

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

/**
 * graphicsLayer block for staged entry animations: alpha follows [fraction]
 * (0 hidden, 1 fully shown); depending on the branch the element also slides
 * up from a fixed offset and/or scales up to its final size.
 */
internal class FadeSlideLambda(private val fraction: Float, private val branch: Int) : (Any?) -> Any? {
    /**
     * fraction is not clamped, so values outside 0..1 pass straight into alpha, offset and scale.
     */
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as GraphicsLayerScope
        when (branch) {
            0 -> {
                // Slide and scale in
                scope.alpha = fraction
                // The offset shrinks linearly to zero: 36dp at fraction 0, 18dp at 0.5 and 0 at 1.
                scope.translationY = with(scope) { 36.dp.toPx() } * (1f - fraction)
                // Scale grows from 0.85 at fraction 0 to 1.0 at fraction 1.
                val s = 0.85f + 0.15f * fraction
                scope.scaleX = s
                scope.scaleY = s
            }
            1 -> {
                scope.alpha = fraction
                scope.translationY = with(scope) { 30.dp.toPx() } * (1f - fraction)
            }
            2 -> {
                scope.alpha = fraction
                scope.translationY = with(scope) { 40.dp.toPx() } * (1f - fraction)
            }
            3 -> {
                scope.alpha = fraction
                scope.translationY = with(scope) { 24.dp.toPx() } * (1f - fraction)
            }
            4 -> {
                scope.alpha = fraction
                // Scale grows from 0.80 at fraction 0 to 1.0 at fraction 1, with no slide.
                val s = 0.80f + 0.20f * fraction
                scope.scaleX = s
                scope.scaleY = s
            }
            else -> {
                scope.alpha = fraction
            }
        }
        return Unit
    }
}
