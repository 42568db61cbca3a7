package app.ui.player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.BackButtonLambda() {
    // Text color is taken from backTextColor beside VodDetailScreen instead of being set here.
    Text("← Înapoi", color = backTextColor)
}
