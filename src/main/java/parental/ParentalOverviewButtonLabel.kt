/*
 * Labels the overview's PIN button from state: a change caption when a PIN already exists,
 * otherwise a set caption, bold at 16sp.
 */
package parental

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.ParentalOverviewButtonLabel(state: ParentalState) {
    Text(
        text = if (state.hasPinSet) "Schimbă PIN-ul" else "Setează PIN",
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}
