/*
 * Shows one movie's detail. VodDetailScreen picks the view model, and vodDetailScreen collects its
 * state and starts VodDetailLoadEffect for the view model and vodId. Until the state holds a
 * movie, it shows a spinner while loading, or else the error text and a back button. After that it
 * hands a focus requester for the Play button to FocusRequestEffect and draws the poster,
 * metadata, description, Play and a favourite toggle. The colours at the top are shared across the
 * file, and the two internal ones across the module.
 */
package app.ui.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.torratro.player.ui.vod.VodDetailViewModel
import kotlinx.coroutines.CoroutineScope

internal val backTextColor = Color(0xFFB8C5D6)
internal val mutedTextColor = Color(0xFF6B7C93)
private val favoriteColor = Color(0xFFEF4444)
private val accentColor = Color(0xFF3B82F6)

/** Graph entry of vod_detail/{id}: the view model is Hilt's unless one is handed in. */
@Composable
fun VodDetailScreen(vodId: Int, onPlay: () -> Unit, onBack: () -> Unit, viewModel: VodDetailViewModel?) {
    // A null viewModel falls back to hiltViewModel(); a given one is used as is.
    vodDetailScreen(vodId, onPlay, onBack, viewModel ?: hiltViewModel())
}

/** Movie detail: poster, plot, rating from get_vod_info; play or resume, favourite. */
@Suppress("UNCHECKED_CAST")
@Composable
fun vodDetailScreen(vodId: Int, onPlay: () -> Unit, onBack: () -> Unit, viewModel: VodDetailViewModel) {
    val state = viewModel.state.collectAsState()
    // Keyed on both, so the load restarts when vodId changes even with the same view model, but
    // not on recompositions.
    LaunchedEffect(viewModel, vodId, block = VodDetailLoadEffect(viewModel, vodId, null) as suspend CoroutineScope.() -> Unit)
    val vod = state.value.vod
    // A null movie means the load is still running or has failed. The early return skips the whole
    // detail layout, including the focus requester below.
    if (vod == null) {
        Box(Modifier.fillMaxSize().background(Color(0xFF050B14)), contentAlignment = Alignment.Center) {
            if (state.value.isLoading) CircularProgressIndicator(color = accentColor)
            else Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // A null error shows as empty text, so a finished load with neither a movie nor an
                // error leaves only the back button visible.
                Text(state.value.error ?: "", color = Color(0xFFE57373), fontSize = 14.sp, modifier = Modifier.padding(24.dp))
                TextButton(onClick = onBack) { BackButtonLambda() }
            }
        }
        return
    }
    val playFocus = remember { FocusRequester() }
    // Keyed on vod.id, so the effect runs once per loaded movie and again only when a different
    // one arrives. It starts after composition, when the Play button already carries the
    // requester.
    LaunchedEffect(vod.id, block = FocusRequestEffect(playFocus, null) as suspend CoroutineScope.() -> Unit)
    Column(Modifier.fillMaxSize().background(Color(0xFF050B14)).verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = onBack) { BackButtonLambda() }
        Row(horizontalArrangement = Arrangement.spacedBy(20.dp)) {
            // posterUrl is read without a null check here. A blank one becomes null, and the box
            // background shows instead.
            AsyncImage(model = vod.posterUrl.ifBlank { null }, contentDescription = vod.title, contentScale = ContentScale.Crop,
                modifier = Modifier.width(120.dp).aspectRatio(2f / 3f).clip(RoundedCornerShape(12.dp)).background(Color(0xFF152033)))
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text(vod.title, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                // The year, duration and rating rows are each hidden when their value is zero or
                // negative.
                if (vod.year > 0) Text(vod.year.toString(), color = mutedTextColor, fontSize = 14.sp)
                // Integer division by 60 drops the remainder, so 5430 shows as 90 min and the
                // extra 30 is lost.
                if (vod.duration > 0) Text("${vod.duration / 60} min", color = mutedTextColor, fontSize = 14.sp)
                // Formatted in the default locale to one decimal, so 8.04 shows as ⭐ 8.0, with a
                // comma where the locale uses one.
                if (vod.rating > 0.0) Text(String.format("⭐ %.1f", vod.rating), color = Color(0xFFFFD700), fontSize = 14.sp)
            }
        }
        if (vod.description.isNotBlank()) Text(vod.description, color = backTextColor, fontSize = 14.sp, lineHeight = 20.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The focus requester is attached to this button, and onPlay is called with no
            // arguments.
            Button(onClick = onPlay, modifier = Modifier.focusRequester(playFocus),
                colors = ButtonDefaults.buttonColors(containerColor = accentColor)) { PlayButtonLambda(state) }
            // The button only calls toggleFavorite. The icon and tint below follow isFavorite from
            // state once the view model updates it.
            OutlinedButton(onClick = viewModel::toggleFavorite) {
                Icon(if (state.value.isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, "Favorite",
                    Modifier.size(20.dp), tint = if (state.value.isFavorite) favoriteColor else mutedTextColor)
            }
        }
    }
}
