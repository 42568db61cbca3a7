/*
 * Draws a clickable card with a cropped background image, a gradient scrim over it, and a centred
 * foreground image above a one-line title. Focus is read from the interaction source shared with
 * `clickable` and drives animated scale, upward lift, shadow, and border. When `requestFocus` is
 * true, the card asks for focus once after it enters composition.
 */
package app.ui.browse

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torratro.player.ui.theme.TorratroColors as AppColors

@Composable
fun HeroCard(
    imageRes: Int,
    backgroundRes: Int,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier,
    requestFocus: Boolean,
    imageSize: Dp,
    textSize: Int,
    cornerRadius: Dp = 28.dp
) {
    // The same source is passed to `clickable`, so focus events from that modifier reach
    // `collectIsFocusedAsState`; with a separate source, `focused` would never become true.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val requester = remember { FocusRequester() }

    // Animates from 1.0 to 1.04 over 220 ms, so a 200 dp card draws at 208 dp while its layout
    // size stays 200 dp.
    val scale by animateFloatAsState(
        targetValue = if (focused) 1.04f else 1.0f,
        animationSpec = tween(220),
        label = "heroScale"
    )

    // The negative value moves the card up by 8 dp when focused; `graphicsLayer` converts it to
    // pixels.
    val lift by animateDpAsState(
        targetValue = if (focused) (-8).dp else 0.dp,
        animationSpec = tween(220),
        label = "heroLift"
    )

    // `graphicsLayer` comes first so scale and lift move the shadow, clip, border, and content
    // together. The shadow comes before the clip, so the clip does not cut it off. `indication =
    // null` removes the ripple, so focus feedback comes only from these animated values.
    val cardModifier = modifier
        .focusRequester(requester)
        .graphicsLayer {
            // Reading the animated values inside the layer block updates the drawn layer each
            // frame.
            scaleX = scale
            scaleY = scale
            translationY = lift.toPx()
        }
        .shadow(
            elevation = if (focused) 28.dp else 12.dp,
            shape = RoundedCornerShape(cornerRadius),
            spotColor = if (focused) AppColors.accent else Color.Black
        )
        .clip(RoundedCornerShape(cornerRadius))
        .border(
            width = if (focused) 3.dp else 0.5.dp,
            color = if (focused) AppColors.accentLight else AppColors.borderSubtle,
            shape = RoundedCornerShape(cornerRadius)
        )
        .clickable(
            interactionSource = interaction,
            indication = null,
            onClick = onClick
        )

    Box(
        modifier = cardModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The background image is decorative, so it has no content description. Crop fills the
        // whole card even when the image's aspect ratio differs.
        Image(
            painter = painterResource(backgroundRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // The scrim runs from purple at 25% alpha at the top, to clear by 40% of the height, to
        // 90% `bgPrimary` at the bottom, darkening the area behind the centred title.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colorStops = arrayOf(
                            0f to AppColors.gradientPurple.copy(alpha = 0.25f),
                            0.4f to Color.Transparent,
                            1f to AppColors.bgPrimary.copy(alpha = 0.9f)
                        )
                    )
                )
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fit keeps the image's aspect ratio inside an `imageSize` square. The title doubles
            // as the accessibility label.
            Image(
                painter = painterResource(imageRes),
                contentDescription = title,
                modifier = Modifier.size(imageSize),
                contentScale = ContentScale.Fit
            )

            Spacer(modifier = Modifier.height(10.dp))

            // With `softWrap` off and one line allowed, a long title is cut with an ellipsis
            // instead of growing the card.
            Text(
                text = title,
                color = Color.White,
                fontSize = textSize.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }
    }

    // `LaunchedEffect(Unit)` runs only while this branch is in composition. If `requestFocus` goes
    // false and then true again, the effect restarts and requests focus again.
    if (requestFocus) {
        LaunchedEffect(Unit) {
            requester.requestFocus()
        }
    }
}
