/*
 * Draws the cancel label text in the muted colour inside a row.
 */
package app.ui.channels

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.CancelButtonLabel() {
    Text("Anulează", color = mutedTextColor)
}
