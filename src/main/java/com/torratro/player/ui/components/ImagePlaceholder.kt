/*
 * Draws a fallback for a card image: a centred icon on the card background colour. It fills
 * whatever slot the caller gives it, so the placeholder matches the image's size.
 */
package com.torratro.player.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.torratro.player.ui.theme.TorratroColors

/** Stands in for a card image while it loads or when it fails: the kind's icon on the card colour. */
@Composable
fun ImagePlaceholder(icon: ImageVector) {
    // fillMaxSize makes the box take the whole image slot, and the icon is centred in it.
    Box(Modifier.fillMaxSize().background(TorratroColors.bgCard), contentAlignment = Alignment.Center) {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it.
        Icon(icon, contentDescription = null, tint = TorratroColors.textMuted, modifier = Modifier.size(36.dp))
    }
}
