package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
private fun RowScope.logoutButtonText() {
    // The error colour sets logout apart from the muted cancel option.
    Text("Deconectare", color = ErrColor, fontWeight = FontWeight.Bold)
}
