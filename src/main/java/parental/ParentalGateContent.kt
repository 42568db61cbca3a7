/*
 * Draws one header row for restricted content: a tinted 22dp lock icon, an 8dp gap, then a bold
 * title, all centred vertically and packed to the start.
 */
package parental

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torratro.player.ui.theme.TorratroColors as ColorPalette

@Composable
fun ParentalGateContent() {
    // Start arrangement keeps the items at the leading edge when the row is wider than its
    // content.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it and the title text carries the meaning.
        Icon(
            imageVector = Icons.Default.Lock,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = ColorPalette.lockTint
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = "Conținut restricționat",
            color = ColorPalette.titleText,
            fontWeight = FontWeight.Bold
        )
    }
}
