/*
 * Draws the saved-playlists screen from the view model's state flow and sends its actions back to
 * the view model. PlaylistsScreen collects the state, keeps the add-dialog form in remembered
 * state, and hands the list rows to PlaylistItemContent. Each row is drawn by PlaylistItem, and
 * the dialog's text fields take dialogTextFieldColors. Adding a playlist goes through
 * XtreamAddCallback or addM3uPlaylist, and both also close the dialog. The loading bar and the
 * message line follow isLoading and message from the same state.
 */
package app.playlists.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.torratro.player.data.SavedPlaylist
import com.torratro.player.ui.playlists.PlaylistsViewModel
import com.torratro.player.ui.theme.TorratroColors as ColorPalette

/**
 * The saved playlists (graph route "playlists"): the list of PlaylistItemContent rows, the add
 * dialog (AddPlaylistSurface) and the status message, which ClearMessageEffect clears after two
 * seconds. The form keeps what was typed while the dialog is closed.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PlaylistsScreen(onBack: () -> Unit, playlistsViewModel: PlaylistsViewModel?) {
    // A view model handed in is used as it is; only when it is null does Hilt supply one.
    val viewModel = playlistsViewModel ?: hiltViewModel()
    // The State holder itself is passed on to ClearMessageEffect and PlaylistItemContent, so they
    // read the latest value when they run rather than the value of this composition.
    val state = viewModel.state.collectAsState()
    val showAdd = remember { mutableStateOf(false) }
    val tabIndex = remember { mutableIntStateOf(0) }
    // These holders sit above the if that shows the Dialog, so they outlive the dialog and are
    // lost only when PlaylistsScreen itself leaves composition.
    val name = remember { mutableStateOf("") }
    val server = remember { mutableStateOf("") }
    val username = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val passwordVisible = remember { mutableStateOf(false) }
    val m3uUrl = remember { mutableStateOf("") }

    // Keyed on the message, so each new message cancels the running effect and starts a fresh one;
    // a change back to null restarts it too.
    LaunchedEffect(state.value.message) { ClearMessageEffect(viewModel, state) }

    Column(Modifier.fillMaxSize().background(ColorPalette.background).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon content is held as an untyped value and cast to a composable lambda here,
            // which is what the UNCHECKED_CAST suppression covers.
            IconButton(onClick = onBack, content = PlaylistsComposables.backIcon as @Composable () -> Unit)
            Text("Playlisturi", color = ColorPalette.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            IconButton(onClick = { showAdd.value = true }, content = PlaylistsComposables.addIcon as @Composable () -> Unit)
        }
        // The bar is drawn above the list and does not replace it, so the current playlists stay
        // visible while loading.
        if (state.value.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        state.value.message?.let { Text(it, color = ColorPalette.accentLight, modifier = Modifier.padding(vertical = 8.dp)) }
        // One item per saved playlist; PlaylistItemContent gets the whole list, the view model and
        // the state holder so each index can draw its row from current data.
        LazyColumn(Modifier.fillMaxSize()) { items(state.value.playlists.size, itemContent = PlaylistItemContent(state.value.playlists, viewModel, state, 0)) }
    }

    if (showAdd.value) {
        // Tapping outside or pressing back closes the dialog through onDismissRequest, the same as
        // onDismiss; neither path clears the form fields.
        Dialog(onDismissRequest = { showAdd.value = false }) {
            AddPlaylistSurface(
                tabIndex, name, server, username, password, passwordVisible, m3uUrl,
                onDismiss = { showAdd.value = false },
                onAddXtream = remember(viewModel) { XtreamAddCallback(viewModel, showAdd) },
                onAddM3u = remember(viewModel) { { n: String, url: String -> viewModel.addM3uPlaylist(n, url); showAdd.value = false } }
            )
        }
    }
}

/**
 * One saved playlist: its name and source; Activează makes it the manual override, the check on the
 * active row goes back to the default playlist, the bin deletes it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PlaylistItem(playlist: SavedPlaylist, active: Boolean, onSelect: () -> Unit, onDelete: () -> Unit, onDeactivate: () -> Unit) {
    // clip comes before background so the rounded shape cuts the fill, and the inner padding comes
    // last so it pads the content inside the card.
    Row(
        Modifier.fillMaxWidth().padding(vertical = 4.dp).clip(RoundedCornerShape(12.dp))
            .background(if (active) ColorPalette.bgElevated else ColorPalette.card).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            Text(playlist.name, color = ColorPalette.textPrimary, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // For type m3u and url x this line reads "M3U · x"; both lines ellipsize at one line
            // inside the weighted column, so long urls do not push the buttons off the row.
            Text("${playlist.type.uppercase()} · ${playlist.url}", color = ColorPalette.textMuted, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        // Exactly one of the two controls shows: the active row offers deactivation, every other
        // row offers selection, and delete is shown on all rows.
        if (active) IconButton(onClick = onDeactivate, content = PlaylistsComposables.deactivateIcon as @Composable () -> Unit)
        else TextButton(onClick = onSelect, content = ActivateButtonContent)
        IconButton(onClick = onDelete, content = PlaylistsComposables.deleteIcon as @Composable () -> Unit)
    }
}

/** Text field colours of the add-playlist dialog. */
@Composable
fun dialogTextFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = ColorPalette.textPrimary,
    unfocusedTextColor = ColorPalette.textPrimary,
    cursorColor = ColorPalette.accent,
    focusedBorderColor = ColorPalette.accent,
    unfocusedBorderColor = ColorPalette.outline,
    focusedLabelColor = ColorPalette.accentLight,
    unfocusedLabelColor = ColorPalette.textMuted
)
