/*
 * Renders the search screen from the view model's state. A back button and a query field sit above
 * one of four bodies: a prompt, a spinner, a no-results hint or the results list. Every keystroke
 * goes to viewModel.search, and the clear icon goes to viewModel.clear. Each result row reports
 * its item's id through onChannelClick or onVodClick.
 */
package ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import coil.compose.AsyncImage
import com.torratro.player.data.api.ChannelData
import com.torratro.player.data.api.VodData
import com.torratro.player.ui.search.SearchViewModel

/**
 * Shared by the subtitles, the empty-image icon and the hint texts.
 */
private val mutedColor = Color(0xFF6B7C93)

/** Graph entry of search: a channel opens the player, a movie its detail; Hilt's view model unless one is handed in. */
@Composable
fun SearchScreen(onChannelClick: (Int) -> Unit, onVodClick: (Int) -> Unit, onBack: () -> Unit, viewModel: SearchViewModel?) {
    // A non-null viewModel is used as is; only a null one asks Hilt for the view model of the
    // current ViewModelStoreOwner.
    searchScreen(onChannelClick, onVodClick, onBack, viewModel ?: hiltViewModel())
}

@Composable
fun searchScreen(onChannelClick: (Int) -> Unit, onVodClick: (Int) -> Unit, onBack: () -> Unit, viewModel: SearchViewModel) {
    // collectAsState recomposes this screen whenever the view model emits a new state.
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().background(Color(0xFF050B14)).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Înapoi", tint = Color.White) }
            // The field shows state.query rather than local text, so what is typed appears only
            // after search(...) updates the state. The clear icon is composed only while the query
            // is non-empty.
            OutlinedTextField(
                value = state.query,
                onValueChange = viewModel::search,
                modifier = Modifier.weight(1f),
                singleLine = true,
                placeholder = { Text("Caută canale și filme") },
                trailingIcon = {
                    if (state.query.isNotEmpty()) IconButton(onClick = viewModel::clear) { Icon(Icons.Default.Close, "Șterge") }
                },
            )
        }
        when {
            // Branch order matters: a blank query such as "   " shows the prompt even while
            // loading, and loading hides any stale results.
            state.query.isBlank() -> SearchPlaceholder()
            state.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            // Shown only once loading has finished with both lists empty; the hint quotes the
            // query as typed.
            state.channels.isEmpty() && state.vods.isEmpty() -> noResultsHint("Niciun rezultat pentru „${state.query}”")
            else -> searchResults(state.channels, state.vods, onChannelClick, onVodClick)
        }
    }
}

/** Matching channels, then matching movies, each under its header with the count. */
@Composable
fun searchResults(channels: List<ChannelData>, vods: List<VodData>, onChannelClick: (Int) -> Unit, onVodClick: (Int) -> Unit) {
    // spacedBy(6.dp) also spaces the headers, the separator and the footer, since they are items
    // too.
    LazyColumn(contentPadding = PaddingValues(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        if (channels.isNotEmpty()) {
            item { SearchSectionHeader(0, channels) }
            // The prefix keeps keys unique across the two lists: channel 7 and movie 7 become
            // "channel_7" and "vod_7". Ids must still be unique within each list, because
            // LazyColumn rejects duplicate keys.
            items(channels, key = { "channel_${it.id}" }) { channelRow(it) { onChannelClick(it.id) } }
        }
        // The separator appears only between two non-empty sections.
        if (channels.isNotEmpty() && vods.isNotEmpty()) item(content = SearchListParts.separator)
        if (vods.isNotEmpty()) {
            item { SearchSectionHeader(1, vods) }
            items(vods, key = { "vod_${it.id}" }) { vodRow(it) { onVodClick(it.id) } }
        }
        // The footer is always last; this list is only reached when at least one section has
        // items.
        item(content = SearchListParts.footer)
    }
}

@Composable
fun channelRow(channel: ChannelData, onClick: () -> Unit) {
    // Every channel gets the same fixed subtitle.
    resultRow(channel.name, "Canal live", channel.logoUrl, onClick)
}

@Composable
fun vodRow(vod: VodData, onClick: () -> Unit) {
    // A year of 0 or less drops it: 2019 gives "Film · 2019", 0 gives "Film".
    resultRow(vod.title, if (vod.year > 0) "Film · ${vod.year}" else "Film", vod.posterUrl, onClick)
}

@Composable
private fun resultRow(title: String, subtitle: String, imageUrl: String, onClick: () -> Unit) {
    // clip comes before background and clickable so that both the fill and the ripple follow the
    // rounded corners. padding comes after clickable, so the padded area also takes clicks.
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(Color(0xFF152033)).clickable(onClick = onClick).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Box(Modifier.size(48.dp).clip(RoundedCornerShape(6.dp)).background(Color(0xFF0D1421)), contentAlignment = Alignment.Center) {
            // A blank URL, empty or only spaces, shows the TV icon instead of loading an image.
            // Crop fills the 48 dp square without distortion.
            if (imageUrl.isNotBlank()) AsyncImage(imageUrl, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            else Icon(Icons.Default.LiveTv, null, tint = mutedColor)
        }
        // weight(1f) gives the texts the width left after the image, so a long title is cut by the
        // ellipsis instead of overflowing the row.
        Column(Modifier.weight(1f)) {
            Text(title, color = Color.White, fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(subtitle, color = mutedColor, fontSize = 12.sp)
        }
    }
}

@Composable
fun sectionHeader(text: String) {
    Text(text, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(vertical = 6.dp))
}

@Composable
fun noResultsHint(text: String) {
    // Fills the space under the search row and centers the text there.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(text, color = mutedColor, fontSize = 14.sp) }
}

@Composable
fun SearchPlaceholder() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text("Scrie numele unui canal sau al unui film.", color = mutedColor, fontSize = 14.sp)
    }
}
