/*
 * Gives a Coil SubcomposeAsyncImage its loading content by drawing ImagePlaceholder with the
 * live-TV icon until the requested image is ready.
 */
package com.torratro.player.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

@Composable
fun SubcomposeAsyncImageScope.ContentCardLiveTvLoadingB(state: AsyncImagePainter.State.Loading) {
    ImagePlaceholder(icon = Icons.Default.LiveTv)
}
