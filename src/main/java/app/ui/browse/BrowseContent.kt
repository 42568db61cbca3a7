/*
 * Shows the browse screen: a loading, error or content state wraps a header and a poster grid,
 * which read and write the caller's query and UI-state holders.
 */
package app.ui.browse

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.player.PosterItem

@Composable
fun BrowseContent(
    loading: Boolean,
    error: String?,
    filteredItems: List<PosterItem>,
    onSelect: (PosterItem) -> Unit,
    query: MutableState<String>,
    uiState: MutableState<AppUiState>,
    loadFromStremio: (Boolean) -> Unit
) {
    // Retry calls loadFromStremio with true; the header and grid show only once loading is false
    // and error is null.
    LoadingState(
        loading = loading,
        message = error,
        onRetry = { loadFromStremio(true) }
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Header with search field, current state and item count
            BrowseHeader(
                query.value,
                { query.value = it },
                uiState.value,
                { uiState.value = uiState.value.toggled() },
                filteredItems.size
            )
            PosterGrid(filteredItems, onSelect)
        }
    }
}
