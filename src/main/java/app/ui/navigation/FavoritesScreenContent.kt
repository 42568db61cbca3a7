/*
 * Draws the favorites screen from a shared State. When the favorites list is empty, it shows a
 * centered heart outline with a message. Otherwise it shows a padded, evenly spaced lazy list
 * whose rows FavoritesListContent emits.
 */
package app.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torratro.player.ui.favorites.FavoritesViewModel
import com.torratro.player.ui.theme.TorratroColors as ColorPalette

class FavoritesScreenContent(
    private val state: State<FavoritesState>,
    private val onChannelClick: (Int) -> Unit,
    private val onVodClick: (Int) -> Unit,
    private val onSeriesClick: (Int) -> Unit,
    private val viewModel: FavoritesViewModel
) {
    @Composable
    operator fun invoke() {
        // Reading the value here subscribes this composition to the state, so a change in
        // favorites can switch between the empty and list branches on the next recomposition.
        val favoritesState = state.value
        if (favoritesState.favorites.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Icon(
                        imageVector = Icons.Default.FavoriteBorder,
                        contentDescription = null,
                        tint = ColorPalette.IconTint,
                        modifier = Modifier.size(52.dp)
                    )
                    Text(
                        text = "No tienes favoritos aun",
                        color = ColorPalette.TextSecondary
                    )
                }
            }
        } else {
            // Content padding keeps the first and last rows off the edges while still letting
            // items scroll under them. The spacing puts 8dp between consecutive rows.
            LazyColumn(
                contentPadding = PaddingValues(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // This call receives the State holder rather than the snapshot read above. Calling
                // invoke(this) hands it the enclosing LazyListScope so it can add the list items.
                FavoritesListContent(
                    uiState = state,
                    onChannelClick = onChannelClick,
                    onVodClick = onVodClick,
                    onSeriesClick = onSeriesClick,
                    viewModel = viewModel
                ).invoke(this)
            }
        }
    }
}
