package app.profile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Contents of the cancel text buttons
 */
object CancelButtonLambda {
    
    /**
     * Cancel button paired with the delete button
     */
    @JvmField val deleteCancel: @Composable RowScope.() -> Unit = {
        Text("Anulează", color = TextMutedColor)
    }
    
    /**
     * Cancel button paired with the add button
     */
    @JvmField val addCancel: @Composable RowScope.() -> Unit = {
        Text("Anulează", color = TextSecondaryColor)
    }
}
