/*
 * Stacks three layers that exclude each other in one full-size box, each fading on its own: the
 * loading indicator while loading, a retry message once loading ends with a non-null message, and
 * the content otherwise.
 */
package app.ui.browse

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LoadingState(
    loading: Boolean,
    message: String?,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    loadingContent: @Composable () -> Unit = { CenterLoading() },
    content: @Composable () -> Unit
) {
    Box(modifier = modifier.fillMaxSize()) {
        AnimatedVisibility(
            visible = loading,
            enter = fadeIn(tween(150)),
            exit = fadeOut(tween(200))
        ) {
            loadingContent()
        }

        AnimatedVisibility(
            visible = !loading && message != null,
            enter = fadeIn(tween(200)),
            exit = fadeOut(tween(150))
        ) {
            // orEmpty keeps the call non-null, since during the fade-out after message clears,
            // this layer can still recompose with a null message.
            MessageState(message = message.orEmpty(), onRetry = onRetry)
        }

        AnimatedVisibility(
            visible = !loading && message == null,
            enter = fadeIn(tween(280)) + slideInVertically(tween(280)) { it / 18 },
            exit = fadeOut(tween(150))
        ) {
            content()
        }
    }
}
