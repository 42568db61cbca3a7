/*
 * Button label that reads as saved while savedState is true and as the save prompt otherwise.
 * Reading savedState.value here recomposes it when the flag flips.
 */
package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight

@Composable
private fun RowScope.saveButtonLabel(savedState: MutableState<Boolean>) {
    Text(if (savedState.value) "✓ Salvat" else "Salvează", fontWeight = FontWeight.Bold)
}
