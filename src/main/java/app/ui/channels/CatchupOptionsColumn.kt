/*
 * Renders a column of catch-up start choices: a fixed prompt line, then one full-width outlined
 * button per (label, mode) pair, in list order. Each button's click handler is built from onSelect
 * and that option's mode.
 */
package app.ui.channels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.actions.CatchupOptionClick

internal class CatchupOptionsColumn(
    private val options: List<Pair<String, Int>>,
    private val onSelect: Function2<*, *, *>
) {

    @Composable
    operator fun invoke(): Any? {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
            Text("Alege de unde să înceapă redarea:", color = ColorLightGray, fontSize = 13.sp)
            // An empty options list shows only the prompt.
            for ((label, mode) in options) {
                val m = mode.toInt()
                // Keyed on onSelect and the mode, so recomposition reuses the same handler object
                // until either changes; the trailing 1 is a constant argument.
                val onClick = remember(onSelect, m) { CatchupOptionClick(onSelect, m, 1) }
                OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth(), colors = ButtonDefaults.outlinedButtonColors(contentColor = titleColor)) {
                    Text(label, fontSize = 14.sp)
                }
            }
        }
        // The Composable draws only through side effects, so the result is always Unit.
        return Unit
    }
}
