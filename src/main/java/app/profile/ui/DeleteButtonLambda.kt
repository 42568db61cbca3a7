package app.profile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Content of the delete text button
 */
object DeleteButtonLambda {
    /**
     * Shared instance
     */
    @JvmField val instance: @Composable RowScope.() -> Unit = {
        Text("Șterge", color = ErrorColor, fontWeight = FontWeight.Bold)
    }
}
