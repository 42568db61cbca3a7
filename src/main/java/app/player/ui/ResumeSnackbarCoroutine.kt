package app.player.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

/**
 * Muestra el snackbar visual "Reanudando desde ..." para feedback del usuario
 * al reanudar la reproducción.
 *
 * @param pos posición en segundos a la que se reanudó.
 * @param snackbarHostState estado del snackbar del Scaffold.
 */
suspend fun resumeSnackbar(pos: Long, snackbarHostState: SnackbarHostState) {
    // e.g. pos 3725 gives "1:02:05"; under an hour the hours part is dropped, so 125 gives "2:05".
    val h = pos / 3600
    val m = (pos % 3600) / 60
    val s = pos % 60
    val timeStr = if (h > 0) {
        "%d:%02d:%02d".format(h, m, s)
    } else {
        "%d:%02d".format(m, s)
    }
    // The current snackbar is dismissed first, because showSnackbar otherwise waits behind it
    // until it closes.
    snackbarHostState.currentSnackbarData?.dismiss()
    snackbarHostState.showSnackbar(
        message = "Reanudando desde $timeStr",
        duration = SnackbarDuration.Short,
    )
}
