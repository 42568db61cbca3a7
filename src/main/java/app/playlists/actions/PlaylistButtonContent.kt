/*
 * Holds fixed composable lambdas that each render one Text label inside a button's RowScope, so
 * screens can pass them as button content.
 */
package app.playlists.actions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.ui.theme.Accent
import app.ui.theme.TextSecondary

/** Conținutul butoanelor din ecranul de playlisturi. */
val CancelButtonContent: @Composable RowScope.() -> Unit = {
    Text("Anulează", color = TextSecondary)
}

val AddButtonContent: @Composable RowScope.() -> Unit = {
    Text("Adaugă")
}

/**
 * Smaller 12 sp text, like the Activate label below.
 */
val ResetButtonContent: @Composable RowScope.() -> Unit = {
    Text("Resetează", color = TextSecondary, fontSize = 12.sp)
}

/**
 * The only label drawn in the accent colour.
 */
val ActivateButtonContent: @Composable RowScope.() -> Unit = {
    Text("Activează", color = Accent, fontSize = 12.sp)
}
