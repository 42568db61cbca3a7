/*
 * Row content that draws one text label in mutedTextColor.
 */
package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text("Anulare", color = mutedTextColor)
}
