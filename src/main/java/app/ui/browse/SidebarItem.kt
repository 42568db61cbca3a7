/*
 * Draws one clickable, focusable sidebar row as plain text, showing its selected state by colour
 * alone.
 */
package app.ui.browse

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torratro.player.ui.theme.TorratroColors

/** One group row of the sidebar; the selected group is tinted with the accent. */
@Composable
fun SidebarItem(name: String, selected: Boolean, onClick: () -> Unit) {
    // The same shape feeds clip and the focus border, so the tint and the border share corners.
    val shape = RoundedCornerShape(8.dp)
    Text(
        text = name,
        color = if (selected) TorratroColors.textPrimary else TorratroColors.textSecondary,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(if (selected) TorratroColors.accent.copy(alpha = 0.3f) else Color.Transparent)
            .tvFocusBorder(shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 10.dp)
    )
}
