package app.player.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

internal class PxOffsetLambda(private val sidePaddingPx: Int, private val ctrlGap: Dp) : (Density) -> IntOffset {
    // Offset orizontal: sidePaddingPx minus jumatate din ctrlGap in pixeli.
    override fun invoke(density: Density): IntOffset =
        IntOffset(sidePaddingPx - with(density) { ctrlGap.roundToPx() } / 2, 0)
}
