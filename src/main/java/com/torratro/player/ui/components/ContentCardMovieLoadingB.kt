/*
 * Gives a Coil SubcomposeAsyncImage its loading content by drawing ImagePlaceholder with the movie
 * icon until the requested image is ready.
 */
package com.torratro.player.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Movie
import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

@Composable
fun SubcomposeAsyncImageScope.ContentCardMovieLoadingB(state: AsyncImagePainter.State.Loading) {
    ImagePlaceholder(icon = Icons.Default.Movie)
}
