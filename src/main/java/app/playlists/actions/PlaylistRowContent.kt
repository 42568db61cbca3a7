/*
 * Holds the add-playlist dialog's field labels and tab titles as composable values, each drawing a
 * single Text. The field labels are plain no-argument composables, while the two tab titles are
 * ColumnScope contents wrapped in ComposableBlock so they can be given as a tab's content.
 */
package app.playlists.actions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Field labels of the add-playlist dialog (PlaylistsComposables wraps them): the Xtream tab's name,
 * server, user and password, then the M3U tab's name and URL.
 */
object PlaylistRowContent {
    @JvmField val xtreamNameLabel: @Composable () -> Unit = { Text("Nume") }
    @JvmField val serverLabel: @Composable () -> Unit = { Text("Server") }
    @JvmField val usernameLabel: @Composable () -> Unit = { Text("Utilizator") }
    @JvmField val passwordLabel: @Composable () -> Unit = { Text("Parolă") }
    @JvmField val m3uNameLabel: @Composable () -> Unit = { Text("Nume") }
    @JvmField val m3uUrlLabel: @Composable () -> Unit = { Text("URL M3U") }
}

/** Label of the dialog's first tab (PlaylistsComposables.xtreamTab): the Xtream form. */
object XtreamTabLabel {
    /**
     * Padding of 12.dp on every side spaces the title inside its Tab.
     */
    private val label: @Composable ColumnScope.() -> Unit = { Text("Xtream", Modifier.padding(12.dp)) }
    /**
     * Created once when the object is first initialised, so every caller receives the same wrapper
     * instance.
     */
    @JvmField val instance = ComposableBlock(label)
}

/** Label of the dialog's second tab (PlaylistsComposables.m3uTab): the M3U form. */
object M3uTabLabel {
    private val label: @Composable ColumnScope.() -> Unit = { Text("M3U", Modifier.padding(12.dp)) }
    @JvmField val instance = ComposableBlock(label)
}
