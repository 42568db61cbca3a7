package app.compose.wrappers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.ui.theme.SecondaryTextColor

/** Label contents of the dialog's secondary buttons. */
object DualButtonLabelContent {
    /** Text button label "Mai târziu". */
    val laterLabel: @Composable RowScope.() -> Unit = {
        Text("Mai târziu", color = SecondaryTextColor, fontSize = 13.sp)
    }

    /** Outlined button label "Anulează". */
    val cancelLabel: @Composable RowScope.() -> Unit = {
        Text("Anulează", fontSize = 13.sp)
    }
}
