/*
 * Builds the favourites screen. show picks the view model, and favoritesScreen collects its state,
 * calls onResume once per view model, shows the count in the header and then invokes a remembered
 * FavoritesScreenContent for the body. FavoriteListItem turns one favourite into a remembered open
 * action (ContentClickHandler) and a remembered remove action (FavoriteAction kind 0, which calls
 * removeFavorite). It passes both to FavoriteItemRow, which only draws, and typeLabel gives each
 * row its Spanish kind label.
 */
@file:JvmName("FavoriteItemRow")

package app.ui.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import coil.compose.AsyncImage
import com.torratro.player.ui.favorites.FavoritesViewModel

/** Graph entry of favorites: channels open the player, movies and series their detail; Hilt's view model unless one is handed in. */
@Composable
fun show(onChannelClick: (Int) -> Unit, onVodClick: (Int) -> Unit, onSeriesClick: (Int) -> Unit, onBack: () -> Unit, viewModel: FavoritesViewModel?) {
    // A null viewModel falls back to hiltViewModel(); a given one is used as is.
    favoritesScreen(onChannelClick, onVodClick, onSeriesClick, onBack, viewModel ?: hiltViewModel())
}

@Composable
fun favoritesScreen(onChannelClick: (Int) -> Unit, onVodClick: (Int) -> Unit, onSeriesClick: (Int) -> Unit, onBack: () -> Unit, viewModel: FavoritesViewModel) {
    val state = viewModel.state.collectAsState()
    // Keyed on viewModel, so onResume runs when the destination enters composition, not on each
    // recomposition.
    LaunchedEffect(viewModel) { viewModel.onResume() }
    Column(Modifier.fillMaxSize().background(Color(0xFF050B14))) {
        Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Volver", tint = Color.White) }
            // The count is the state's total, not a size computed here.
            Text("Favoritos (${state.value.total})", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        // The State holder itself is passed and used as a key. It is the same object on every
        // recomposition, so the content lambda is rebuilt only when a callback or the view model
        // changes, not on each emission.
        val content = remember(state, onChannelClick, onVodClick, onSeriesClick, viewModel) {
            FavoritesScreenContent(state, onChannelClick, onVodClick, onSeriesClick, viewModel)
        }
        content()
    }
}

/** One list row: opens the favourite, or removes it with its icon. */
@Composable
fun FavoriteListItem(item: FavoriteItem, onChannelClick: (Int) -> Unit, onVodClick: (Int) -> Unit, onSeriesClick: (Int) -> Unit, viewModel: FavoritesViewModel) {
    val onClick = remember(item, onChannelClick, onVodClick, onSeriesClick) { ContentClickHandler(item, onChannelClick, onVodClick, onSeriesClick, 0) }
    // Kind 0 makes the action call viewModel.removeFavorite(item).
    val onRemove = remember(viewModel, item) { FavoriteAction(0, viewModel, item) }
    FavoriteItemRow(item, onClick, onRemove)
}

@Composable
fun FavoriteItemRow(item: FavoriteItem, onClick: () -> Unit, onRemove: () -> Unit) {
    // clickable comes before padding, so the whole rounded card takes taps and padding only insets
    // the content.
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(Color(0xFF152033)).clickable(onClick = onClick).padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A blank or null imageUrl becomes null, leaving the dark 48×72 portrait box in place of
        // an image.
        AsyncImage(model = item.imageUrl?.ifBlank { null }, contentDescription = null, contentScale = ContentScale.Crop,
            modifier = Modifier.size(width = 48.dp, height = 72.dp).clip(RoundedCornerShape(6.dp)).background(Color(0xFF0D1421)))
        Column(Modifier.weight(1f)) {
            Text(item.title, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(typeLabel(item.type), color = Color(0xFF6B7C93), fontSize = 12.sp)
        }
        IconButton(onClick = onRemove) { DeleteFavoriteIconComposable() }
    }
}

/**
 * Matching is exact and case-sensitive, so any other value, such as "radio" or "Channel", is shown
 * as it is.
 */
private fun typeLabel(type: String): String = when (type) {
    "channel" -> "Canal"
    "vod" -> "Película"
    "series" -> "Serie"
    else -> type
}
