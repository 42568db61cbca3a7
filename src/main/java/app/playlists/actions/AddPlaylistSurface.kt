/*
 * Renders the add-playlist dialog body: a rounded card with a title, a tab row, a form chosen by
 * tabIndex, and a right-aligned row of cancel and add buttons. Every field value lives in a
 * MutableState owned by the caller. Text fields write back through remembered StateSetterCallback
 * instances, and nothing here resets a value, so typed text stays when tabs switch. Tab 0 shows
 * name, server, username and password fields; any other index shows name and URL fields, and both
 * tabs share nameState. Submitting is delegated to a remembered SubmitPlaylistAction that receives
 * both add callbacks and all the holders.
 */
package app.playlists.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torratro.player.ui.theme.TorratroColors as ColorPalette

@Composable fun AddPlaylistSurface(tabIndex: MutableIntState, nameState: MutableState<String>, serverState: MutableState<String>, usernameState: MutableState<String>, passwordState: MutableState<String>, passwordVisible: MutableState<Boolean>, m3uUrlState: MutableState<String>, onDismiss: () -> Unit, onAddXtream: (String, String, String, String) -> Unit, onAddM3u: (String, String) -> Unit) {
    Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), color = ColorPalette.surface) {
        Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text("Adaugă playlist", color = ColorPalette.titleText, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(12.dp))
            // The tab content comes from TabsAndTextLambda, built anew on each recomposition from
            // the same tabIndex holder whose intValue selects the tab here and the form below, so
            // the two always agree.
            TabRow(selectedTabIndex = tabIndex.intValue, containerColor = ColorPalette.tabContainer, contentColor = ColorPalette.tabContent, tabs = TabsAndTextLambda(tabIndex, 0) as @Composable () -> Unit)
            Spacer(Modifier.height(16.dp))
            // Only index 0 picks the Xtream form; every other value, such as 1 or an unexpected 2,
            // falls through to the M3U form.
            if (tabIndex.intValue == 0) {
                // remember without keys keeps the first callback for this call site, bound to the
                // nameState seen then. The two branches are separate call sites, so leaving a tab
                // discards its remembered callbacks, and returning to it creates new ones from the
                // current holders.
                OutlinedTextField(value = nameState.value, onValueChange = remember { StateSetterCallback(nameState, 0) }, modifier = Modifier.fillMaxWidth(), label = PlaylistRowContent.xtreamNameLabel, colors = dialogTextFieldColors(), singleLine = true)
                Spacer(Modifier.height(8.dp))
                OutlinedTextField(value = serverState.value, onValueChange = remember { StateSetterCallback(serverState, 1) }, modifier = Modifier.fillMaxWidth(), label = PlaylistRowContent.serverLabel, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri), colors = dialogTextFieldColors(), singleLine = true)
                Spacer(Modifier.height(8.dp))
                OutlinedTextField(value = usernameState.value, onValueChange = remember { StateSetterCallback(usernameState, 2) }, modifier = Modifier.fillMaxWidth(), label = PlaylistRowContent.usernameLabel, colors = dialogTextFieldColors(), singleLine = true)
                Spacer(Modifier.height(8.dp))
                // The trailing button flips passwordVisible, and that one flag drives both the
                // button's label and the visualTransformation. The text is therefore masked
                // exactly when the flag is false, and while masked a fresh
                // PasswordVisualTransformation is built on each recomposition.
                OutlinedTextField(value = passwordState.value, onValueChange = remember { StateSetterCallback(passwordState, 3) }, modifier = Modifier.fillMaxWidth(), label = PlaylistRowContent.passwordLabel, trailingIcon = { TextButton(onClick = { passwordVisible.value = !passwordVisible.value }) { Text(if (passwordVisible.value) "Ascunde" else "Arată", color = ColorPalette.toggleText, fontSize = 11.sp) } }, visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(), colors = dialogTextFieldColors(), singleLine = true)
            } else {
                // This field edits the same nameState as the name field on tab 0, so a name typed
                // on one tab is already filled in on the other.
                OutlinedTextField(value = nameState.value, onValueChange = remember { StateSetterCallback(nameState, 4) }, modifier = Modifier.fillMaxWidth(), label = PlaylistRowContent.m3uNameLabel, colors = dialogTextFieldColors(), singleLine = true)
                Spacer(Modifier.height(8.dp))
                // m3uUrlState is edited only on this tab, while server, username and password belong
                // to tab 0.
                OutlinedTextField(value = m3uUrlState.value, onValueChange = remember { StateSetterCallback(m3uUrlState, 5) }, modifier = Modifier.fillMaxWidth(), label = PlaylistRowContent.m3uUrlLabel, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri), colors = dialogTextFieldColors(), singleLine = true)
            }
            Spacer(Modifier.height(20.dp))
            // spacedBy with Alignment.End packs the buttons against the right edge with 8 dp
            // between them, instead of spreading them across the row.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End), verticalAlignment = Alignment.Top) {
                // The text button calls onDismiss directly, without going through
                // SubmitPlaylistAction.
                TextButton(onClick = onDismiss, content = CancelButtonContent)
                // Rebuilt only when onAddXtream or onAddM3u changes, so the state holders captured on
                // the first build stay in use. Callers must keep passing the same instances. All
                // fields are handed over, and tabIndex travels with them.
                Button(onClick = remember(onAddXtream, onAddM3u) { SubmitPlaylistAction(onAddXtream, onAddM3u, tabIndex, serverState, usernameState, nameState, passwordState, m3uUrlState) } as () -> Unit, colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.buttonContainer), content = AddButtonContent)
            }
        }
    }
}
