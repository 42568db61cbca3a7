/*
 * Draws the delete icon that marks removal of an item from favorites.
 */
package app.ui.navigation

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torratro.player.ui.theme.TorratroColors as ColorPalette

@Composable
fun DeleteFavoriteIconComposable() {
    // Drawn at 22 dp in the danger color at 70% alpha; accessibility services read the content
    // description.
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = "Quitar de favoritos",
        modifier = Modifier.size(22.dp),
        tint = ColorPalette.danger.copy(alpha = 0.7f)
    )
}
