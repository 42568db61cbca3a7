package app.compose.wrappers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Row content of the dialog's Ieși button. */
val ExitButtonContent: @Composable RowScope.() -> Unit = {
    Text("Ieși", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.ExtraBold)
}
