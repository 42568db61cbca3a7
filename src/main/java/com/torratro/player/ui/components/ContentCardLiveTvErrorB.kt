/*
 * Gives a Coil SubcomposeAsyncImage its error content by drawing ImagePlaceholder with the live-TV
 * icon where the failed image would have appeared.
 */
package com.torratro.player.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

@Composable
fun SubcomposeAsyncImageScope.ContentCardLiveTvErrorB(state: AsyncImagePainter.State.Error) {
    ImagePlaceholder(icon = Icons.Default.LiveTv)
}
