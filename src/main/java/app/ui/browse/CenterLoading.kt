/*
 * Shows an accent-coloured spinner centred in whatever space the caller gives.
 */
package app.ui.browse

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.torratro.player.ui.theme.TorratroColors

/** LoadingState's default loading layer: a spinner in the middle of the area. */
@Composable
fun CenterLoading() {
    // fillMaxSize takes the whole parent, so Center puts the spinner in the middle of that area
    // rather than at the top.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = TorratroColors.accent)
    }
}
