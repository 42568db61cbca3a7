/*
 * Supplies the error content for a Coil SubcomposeAsyncImage, drawing ImagePlaceholder with the
 * live-TV icon in place of the image that failed to load.
 */
package com.torratro.player.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

@Composable
fun SubcomposeAsyncImageScope.ContentCardLiveTvErrorA(state: AsyncImagePainter.State.Error) {
    ImagePlaceholder(icon = Icons.Default.LiveTv)
}
