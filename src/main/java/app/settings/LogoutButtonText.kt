/*
 * Row content drawing a bold label in errorColor, set apart from the muted cancel label.
 */
package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

val logoutButtonText: @Composable RowScope.() -> Unit = {
    Text("Deconectare", color = errorColor, fontWeight = FontWeight.Bold)
}
