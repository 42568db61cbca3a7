package app.profile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Content of the add text button
 */
object AddButtonLambda {
    /**
     * Shared instance
     */
    @JvmField val instance: @Composable RowScope.() -> Unit = {
        Text("Adaugă", color = AccentColor, fontWeight = FontWeight.Bold)
    }
}
