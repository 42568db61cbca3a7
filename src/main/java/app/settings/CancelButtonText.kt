package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun RowScope.cancelButtonText() {
    // The muted colour keeps cancel visually secondary to the logout button.
    Text("Anulare", color = MutedColor)
}
