/*
 * Builds the playback history screen. show picks the view model and hands it to historyScreen,
 * which collects the view model's state, starts HistoryResumeEffect once per view model, and draws
 * a header, an empty-list message and a lazy list. Each row is a HistoryCard given two remembered
 * no-argument lambdas: a SelectionCallback built from the item and both click callbacks, and a
 * FavoriteAction of kind 1 that deletes the entry through the view model. The JvmName lets Java
 * callers reach these functions as TabBar.show and so on.
 */
@file:JvmName("TabBar")

package app.ui.history

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.lists.ListKeys
import app.ui.navigation.FavoriteAction
import coil.compose.AsyncImage
import com.torratro.player.ui.history.HistoryViewModel
import kotlinx.coroutines.CoroutineScope

/** Graph entry of history: channels open the player, the rest their detail; Hilt's view model unless one is handed in. */
@Composable
fun show(onChannelClick: (Int) -> Unit, onVodClick: (Int) -> Unit, onBack: () -> Unit, viewModel: HistoryViewModel?) {
    // A null viewModel falls back to hiltViewModel(), which is resolved from the current
    // ViewModelStoreOwner. A non-null one is used as given, and no Hilt lookup happens.
    historyScreen(onChannelClick, onVodClick, onBack, viewModel ?: hiltViewModel())
}

@Suppress("UNCHECKED_CAST")
@Composable
fun historyScreen(onChannelClick: (Int) -> Unit, onVodClick: (Int) -> Unit, onBack: () -> Unit, viewModel: HistoryViewModel) {
    val state = viewModel.state.collectAsState()
    // The effect is keyed on viewModel, so it starts when the screen enters composition and
    // restarts only for a different view model, not on recompositions. The cast gives the effect
    // object the suspend block type that LaunchedEffect takes.
    LaunchedEffect(viewModel, block = HistoryResumeEffect(viewModel, null) as suspend CoroutineScope.() -> Unit)
    Column(Modifier.fillMaxSize().background(Color(0xFF050B14))) {
        Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Volver", tint = Color.White) }
            Text("Historial", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        // The rows are listed here as HistoryListBuilder's history kind lists them; that builder also
        // holds other screens' lists and builds with them.
        val history = state.value.history
        // The empty message sits above the list rather than replacing it; the LazyColumn is still
        // composed, just with no items.
        if (history.isEmpty()) {
            Text("Sin historial de reproduccion", color = Color(0xFF6B7C93), modifier = Modifier.padding(24.dp))
        }
        LazyColumn(contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Rows are keyed by historyId through ListKeys(1). LazyColumn throws if two rows share
            // a key, so historyIds must be unique within the list.
            items(history, key = ListKeys(1)) { item ->
                val click = remember(item, onChannelClick, onVodClick) { SelectionCallback(item, onChannelClick, onVodClick, 0) }
                // The action is remembered per view model and item, so the same lambda survives
                // recompositions. Kind 1 calls deleteEntry with the item's contentId, not the
                // historyId used as the row key.
                val remove = remember(viewModel, item) { FavoriteAction(1, viewModel, item) }
                HistoryCard(item, click, remove)
            }
        }
    }
}

/** One watched item: poster, title, when, how far; a click resumes it, the icon deletes it. */
@Composable
fun HistoryCard(item: HistoryItem, onClick: () -> Unit, onRemove: () -> Unit) {
    // clickable comes after clip and background but before padding, so taps and the ripple cover
    // the whole rounded card while padding only insets the content.
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(Color(0xFF152033)).clickable(onClick = onClick).padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // ifBlank turns an empty or whitespace URL into null, the same as a missing one, so no
        // image is requested and the dark 90×52 box shows instead.
        AsyncImage(model = item.posterUrl?.ifBlank { null }, contentDescription = null, contentScale = ContentScale.Crop,
            modifier = Modifier.size(width = 90.dp, height = 52.dp).clip(RoundedCornerShape(6.dp)).background(Color(0xFF0D1421)))
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(item.title, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(item.watchedAt, color = Color(0xFF6B7C93), fontSize = 12.sp)
            // The guard keeps a zero duration out of the division. For example, progress 1800 of
            // duration 3600 gives 0.5, a progress of 4000 would give 1.11 and is clamped to 1, and
            // a negative progress clamps to 0.
            if (item.duration > 0) {
                LinearProgressIndicator(
                    progress = { (item.progress.toFloat() / item.duration).coerceIn(0f, 1f) },
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFF3B82F6),
                )
            }
        }
        // The button's content is the shared DeleteIconContent slot rather than an inline lambda.
        IconButton(onClick = onRemove, content = DeleteIconContent)
    }
}
