/*
 * Renders the form for adding a playlist, with a tab row that switches between a server, username
 * and password form and a name plus M3U URL form. All input lives in MutableState holders passed
 * in by the caller, so the text fields only write into those holders and the caller keeps the
 * values across recompositions and tab switches. Pressing the add button reads the holders for the
 * selected tab, checks the required fields and passes the values to onAddXtream or onAddM3u, while
 * the cancel button calls onDismiss.
 */
package com.torratro.player.ui.playlists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torratro.player.ui.theme.darkCard
import com.torratro.player.ui.theme.primary400
import com.torratro.player.ui.theme.primary600
import com.torratro.player.ui.theme.textPrimary

/**
 * Holds no state of its own: every constructor holder is read and written directly during
 * composition, so edits last only as long as the caller keeps the same holder instances.
 */
class AddPlaylistDialogContent(
		private val tab: MutableIntState,
		private val name: MutableState<String>,
		private val server: MutableState<String>,
		private val username: MutableState<String>,
		private val password: MutableState<String>,
		private val showPassword: MutableState<Boolean>,
		private val m3uUrl: MutableState<String>,
		private val onDismiss: () -> Unit,
		private val onAddXtream: (String, String, String, String) -> Unit,
		private val onAddM3u: (String, String) -> Unit
) {
	@Composable
	fun Content() {
		Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
			Text("Adaugă playlist", color = textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
			Spacer(Modifier.height(12.dp))

			TabRow(selectedTabIndex = tab.intValue, containerColor = darkCard, contentColor = primary400, tabs = { TabsContent(tab) })

			Spacer(Modifier.height(16.dp))

			// Index 0 shows the server login form, and any other index, such as 1, shows the M3U
			// form, so the else branch covers every non-zero tab.
			if (tab.intValue == 0) {
				OutlinedTextField(value = name.value, onValueChange = { v -> name.value = v }, modifier = Modifier.fillMaxWidth(), label = { Text("Nume") }, singleLine = true, colors = dialogTextFieldColors())

				Spacer(Modifier.height(8.dp))

				OutlinedTextField(value = server.value, onValueChange = { v -> server.value = v }, modifier = Modifier.fillMaxWidth(), label = { Text("Server") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri), singleLine = true, colors = dialogTextFieldColors())

				Spacer(Modifier.height(8.dp))

				OutlinedTextField(value = username.value, onValueChange = { v -> username.value = v }, modifier = Modifier.fillMaxWidth(), label = { Text("Utilizator") }, singleLine = true, colors = dialogTextFieldColors())

				Spacer(Modifier.height(8.dp))

				// The password is masked unless showPassword is true, and the trailing icon
				// receives the same holder, so any change it makes to that holder switches the
				// masking on the next recomposition.
				OutlinedTextField(
						value = password.value,
						onValueChange = { v -> password.value = v },
						modifier = Modifier.fillMaxWidth(),
						label = { Text("Parolă") },
						trailingIcon = { PasswordVisibilityIcon(showPassword) },
						visualTransformation = if (showPassword.value) VisualTransformation.None else PasswordVisualTransformation(),
						singleLine = true,
						colors = dialogTextFieldColors())
			} else {
				// Both branches bind to the same name holder, so a name typed on one tab is still
				// there after switching to the other.
				OutlinedTextField(value = name.value, onValueChange = { v -> name.value = v }, modifier = Modifier.fillMaxWidth(), label = { Text("Nume") }, singleLine = true, colors = dialogTextFieldColors())

				Spacer(Modifier.height(8.dp))

				OutlinedTextField(value = m3uUrl.value, onValueChange = { v -> m3uUrl.value = v }, modifier = Modifier.fillMaxWidth(), label = { Text("URL M3U") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri), singleLine = true, colors = dialogTextFieldColors())
			}

			Spacer(Modifier.height(20.dp))

			Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End), verticalAlignment = Alignment.Top) {
				TextButton(onDismiss) { Text("Anulează") }
				Button(onClick = {
					if (tab.intValue == 0) {
						// Server and username must be non-blank, while name and password may be
						// empty; if the check fails the click does nothing and no message is
						// shown.
						if (server.value.isNotBlank() && username.value.isNotBlank()) onAddXtream(name.value, server.value, username.value, password.value)
					} else {
						// Only the URL is required here. The add button itself never calls
						// onDismiss on either tab.
						if (m3uUrl.value.isNotBlank()) onAddM3u(name.value, m3uUrl.value)
					}
				}, colors = ButtonDefaults.buttonColors(containerColor = primary600)) { Text("Adaugă") }
			}
		}
	}

}
