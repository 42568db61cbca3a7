/*
 * Supplies the loading content for a Coil SubcomposeAsyncImage, drawing ImagePlaceholder with the
 * movie icon while the image request is still in progress.
 */
package com.torratro.player.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Movie
import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

@Composable
fun SubcomposeAsyncImageScope.ContentCardMovieLoadingA(state: AsyncImagePainter.State.Loading) {
    ImagePlaceholder(icon = Icons.Default.Movie)
}
