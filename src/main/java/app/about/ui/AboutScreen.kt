package app.about.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torratro.player.ui.about.AboutViewModel
import com.torratro.player.ui.theme.TorratroColors as ColorPalette

/**
 * The About screen (graph route "about"): the app's version, which the state leaves to the
 * installed package, and the account API's version and date.
 */
@Composable
fun AboutScreen(onBack: () -> Unit, aboutViewModel: AboutViewModel?) {
    val viewModel = aboutViewModel ?: hiltViewModel()
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val appVersion = state.appVersion ?: context.packageManager.getPackageInfo(context.packageName, 0).versionName

    Column(Modifier.fillMaxSize().background(ColorPalette.background).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Înapoi", tint = ColorPalette.textPrimary) }
            Text("Despre", color = ColorPalette.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        }
        InfoRow("Versiune aplicație", appVersion ?: "—")
        when {
            state.isLoading -> CircularProgressIndicator(color = ColorPalette.accent)
            state.error != null -> Text(state.error!!, color = ColorPalette.error)
            else -> {
                InfoRow("Versiune API", state.serverVersion ?: "—")
                InfoRow("Data API", state.serverDate ?: "—")
            }
        }
    }
}

/** One label and its value. */
@Composable
fun InfoRow(label: String, value: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(label, color = ColorPalette.textMuted, modifier = Modifier.width(200.dp))
        Text(value, color = ColorPalette.textPrimary, fontWeight = FontWeight.SemiBold)
    }
}
