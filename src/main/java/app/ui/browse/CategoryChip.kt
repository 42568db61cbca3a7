/*
 * Draws one selectable category chip in the app colours, with the TV focus border around it.
 */
package app.ui.browse

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torratro.player.ui.theme.TorratroColors

/** One category of the chip row; the selected one is filled with the accent. */
@Composable
fun CategoryChip(name: String, selected: Boolean, onClick: () -> Unit) {
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(name) },
        modifier = Modifier.padding(end = 8.dp).tvFocusBorder(RoundedCornerShape(8.dp)),
        colors = FilterChipDefaults.filterChipColors(
            labelColor = TorratroColors.textSecondary,
            selectedContainerColor = TorratroColors.accentDark,
            selectedLabelColor = TorratroColors.textPrimary
        )
    )
}
