/*
 * Supplies the error content for a Coil SubcomposeAsyncImage, drawing ImagePlaceholder with the
 * movie icon in place of the image that failed to load.
 */
package com.torratro.player.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Movie
import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

@Composable
fun SubcomposeAsyncImageScope.ContentCardMovieErrorA(state: AsyncImagePainter.State.Error) {
    ImagePlaceholder(icon = Icons.Default.Movie)
}
