/*
 * Supplies the loading content for a Coil SubcomposeAsyncImage, drawing ImagePlaceholder with the
 * live-TV icon while the image request is still in progress.
 */
package com.torratro.player.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

@Composable
fun SubcomposeAsyncImageScope.ContentCardLiveTvLoadingA(state: AsyncImagePainter.State.Loading) {
    ImagePlaceholder(icon = Icons.Default.LiveTv)
}
