/*
 * Runs the home screen's startup work and keeps it going in the background. It first sets the
 * formatted device id and, if a playlist is already stored, its host as the label. It then
 * launches three coroutines in the caller's scope: a backend pull that maps the subscription
 * status to badge text and colour, an update check, and a clock that refreshes every 30 seconds.
 * All of these write to the shared _state by copying its current value and changing only their own
 * fields, so the pull may later replace the cached label.
 */
package app.compose.wrappers

import com.torratro.player.ui.home.TorratroHomeViewModel
import com.torratro.player.ui.theme.LiveRed
import com.torratro.player.ui.theme.SuccessGreen
import com.torratro.player.ui.theme.textMuted
import com.torratro.player.ui.theme.WarningYellow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

// Startup work of TorratroHomeViewModel: device id, cached playlist, then background jobs
internal suspend fun TorratroHomeViewModel.InitializeDevice(scope: CoroutineScope) {
        val identity = deviceKeyManager.getOrCreateIdentity()
        // The id is upper-cased and grouped by four, with a shorter last group if needed, e.g.
        // "a1b2c3d4e5" becomes "A1B2-C3D4-E5".
        _state.value = _state.value.copy(deviceId = identity.id.uppercase().chunked(4).joinToString("-"))

        // first() suspends until the flow emits once; a null value leaves the label unchanged
        // until the pull sets it.
        val cachedPlaylist = deviceKeyManager.assignedPlaylist().first()
        if (cachedPlaylist != null) {
            _state.value = _state.value.copy(playlistLabel = extractHost(cachedPlaylist.server))
        }

        // Background pull
        scope.launch {
            try {
                val response = backend.pull(identity.id, identity.key)
                // Each known status picks badge text, detail and colour; any other value shows the
                // same Offline badge as the failure branch.
                val statusObj = when (response.status) {
                    "active" -> Triple("Activ", "Abonament activ", statusActiveColor)
                    "expired" -> Triple("Expirat", "Abonament expirat", statusErrorColor)
                    "pending" -> Triple("În așteptare", "Vizitează portal.example", statusWaitingColor)
                    "blocked" -> Triple("Blocat", "Device blocat", statusErrorColor)
                    "trial" -> Triple("Trial", "Perioadă de test", statusWaitingColor)
                    else -> Triple("Offline", "Server inaccesibil", statusOfflineColor)
                }

                // Use server label, else the pulled playlist's host, else the current label
                val label = response.label?.takeIf { it.isNotBlank() }
                    ?: response.playlist?.server?.let { extractHost(it) }
                    ?: _state.value.playlistLabel

                // playlistConfigured is true only when the response carries a playlist.
                _state.value = _state.value.copy(
                    playlistLabel = label,
                    subscriptionLabel = statusObj.first,
                    subscriptionDetail = statusObj.second,
                    subscriptionColor = statusObj.third,
                    playlistConfigured = response.playlist != null
                )
            } catch (e: Throwable) {
                // Any failure sets the Offline badge but keeps the current playlistLabel and
                // playlistConfigured.
                Timber.w("Backend pull failed")
                _state.value = _state.value.copy(
                    subscriptionLabel = "Offline",
                    subscriptionDetail = "Server inaccesibil",
                    subscriptionColor = statusOfflineColor
                )
            }
        }

        // Check for updates
        scope.launch { checkUpdate() }

        // Update time every 30 seconds
        scope.launch {
            val timeFormat = java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault())
            val dateFormat = java.text.SimpleDateFormat("EEEE dd MMM yyyy", java.util.Locale.getDefault())
            // The loop only ends when the scope is cancelled, which delay() observes; both
            // formatters are built once and used only by this coroutine.
            while (true) {
                val date = java.util.Date()
                _state.value = _state.value.copy(
                    now = timeFormat.format(date),
                    today = dateFormat.format(date)
                )
                // With a 30000 ms wait, the shown minute can lag the real one by up to 30 seconds.
                delay(30000)
            }
        }
    }

// Colours of the device status badge
internal val statusActiveColor = SuccessGreen
internal val statusErrorColor = LiveRed
internal val statusWaitingColor = WarningYellow
internal val statusOfflineColor = textMuted
