/*
 * Renders a focusable, clickable card whose focus state drives its whole look. One interaction
 * source is shared by the click handling and the focus collector, so focus changes set isFocused.
 * That flag then picks the targets of two animations and the shadow, spot colour and border
 * values. The background image, scrim and icon-with-label column are stacked in the Box in that
 * order, so later layers draw on top. When autofocus is set, focus is requested once after the
 * card has been composed.
 */
package com.torratro.player.ui.components

import androidx.annotation.DrawableRes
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
import com.torratro.player.ui.theme.TorratroColors

/**
 * Hero card with a full-size background image, a vertical gradient scrim
 * and a centered icon and label. The card scales up and lifts while focused.
 */
@Composable
fun TorratroHeroCard(
    @DrawableRes iconRes: Int,
    @DrawableRes backgroundRes: Int,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    autofocus: Boolean = false,
    iconSize: Dp = 84.dp,
    labelSp: Int = 22,
    cornerRadius: Dp = 28.dp
) {
    // This same instance is passed to clickable below, which emits focus interactions into it; a
    // separate source would leave isFocused permanently false.
    val interaction = remember { MutableInteractionSource() }
    val isFocused by interaction.collectIsFocusedAsState()
    // Remembered so the requester attached by the focusRequester modifier is the same one that
    // requestFocus uses later.
    val focusRequester = remember { FocusRequester() }

    // Animates between 1 and 1.04 over 220 ms, so a 300 dp wide card grows to about 312 dp on
    // screen; graphicsLayer scaling does not change the measured layout size.
    val scale by animateFloatAsState(
        targetValue = if (isFocused) 1.04f else 1f,
        animationSpec = tween(durationMillis = 220),
        label = "heroScale"
    )
    // A negative offset moves the card up by 8 dp; it uses the same 220 ms duration as the scale
    // so both motions stay in step.
    val lift by animateDpAsState(
        targetValue = if (isFocused) (-8).dp else 0.dp,
        animationSpec = tween(durationMillis = 220),
        label = "heroLift"
    )

    // Order matters here: shadow comes before clip, so the shadow is not cut off by the rounded
    // clip, and the border is drawn after clipping with the same corner shape.
    Box(
        modifier = modifier
            .focusRequester(focusRequester)
            .graphicsLayer {
                // The animated values are read inside the layer block, so each animation frame
                // updates the layer during drawing instead of at composition time.
                scaleX = scale
                scaleY = scale
                // toPx converts using the current density; at density 2.0, -8 dp becomes -16 px.
                translationY = lift.toPx()
            }
            .shadow(
                elevation = if (isFocused) 28.dp else 12.dp,
                shape = RoundedCornerShape(cornerRadius),
                spotColor = if (isFocused) TorratroColors.Accent else Color.Black
            )
            .clip(RoundedCornerShape(cornerRadius))
            .border(
                width = if (isFocused) 3.dp else 0.5.dp,
                color = if (isFocused) TorratroColors.AccentLight else TorratroColors.BorderSubtle,
                shape = RoundedCornerShape(cornerRadius)
            )
            .clickable(
                interactionSource = interaction,
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // 1) Background image fills the card
        Image(
            painter = painterResource(id = backgroundRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // 2) Vertical scrim so the icon + label always read on top
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        0.00f to TorratroColors.GradientPurple.copy(alpha = 0.25f),
                        0.40f to Color.Transparent,
                        1.00f to TorratroColors.BgPrimary.copy(alpha = 0.90f)
                    )
                )
        )

        // 3) Centered icon + label column
        // Icon and label are both CENTERED inside the card.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon carries the label as its content description, while the background image is
            // marked decorative with null.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = label,
                modifier = Modifier.size(iconSize),
                contentScale = ContentScale.Fit
            )
            Spacer(Modifier.height(10.dp))
            // The label is kept to one line without wrapping and is ellipsized when it is wider
            // than the card's width less the 16 dp padding on each side.
            Text(
                text = label,
                color = Color.White,
                fontSize = labelSp.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }
    }

    // autofocus is read during composition; if it later changes from false to true, the effect
    // enters composition and runs at that point.
    if (autofocus) {
        // Keyed on Unit, so it runs once while it stays in composition, after the modifier chain
        // holding focusRequester has been applied.
        LaunchedEffect(Unit) {
            // Any exception from requestFocus is discarded, so a failed request leaves the card
            // unfocused instead of crashing.
            runCatching { focusRequester.requestFocus() }
        }
    }
}
