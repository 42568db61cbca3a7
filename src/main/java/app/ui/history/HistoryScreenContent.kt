/*
 * Shows the playback history screen: a centered icon with a message when the history is empty, and
 * otherwise a padded lazy column filled by a kind 0 HistoryListBuilder. Reading historyState.value
 * here ties this composable to the state, so it switches between the two layouts when the list
 * becomes empty or non-empty.
 */
package app.ui.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.MutedIconColor
import app.ui.theme.SecondaryTextColor
import com.torratro.player.ui.history.HistoryViewModel

class HistoryScreenContent(
    val historyState: State<HistoryState>,
    val onItemClick: (Int) -> Unit,
    val onSecondaryClick: (Int) -> Unit,
    val viewModel: HistoryViewModel
) {
    @Composable
    operator fun invoke() {
        if (historyState.value.history.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        imageVector = Icons.Default.History,
                        contentDescription = null,
                        modifier = Modifier.size(52.dp),
                        tint = MutedIconColor,
                    )
                    Text(text = "Sin historial de reproduccion", color = SecondaryTextColor)
                }
            }
        } else {
            // Remembered on all four inputs, so the builder is created again only when one of them
            // changes; a new history value alone does not rebuild it, because the builder reads
            // the state's value each time it runs.
            val content = remember(historyState, onItemClick, onSecondaryClick, viewModel) {
                HistoryListBuilder(
                    historyState,
                    onItemClick,
                    onSecondaryClick,
                    viewModel,
                    0,
                )
            }
            // The builder is passed directly as the content lambda, since it implements
            // LazyListScope to Unit through Function1.
            LazyColumn(
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = content,
            )
        }
    }
}
