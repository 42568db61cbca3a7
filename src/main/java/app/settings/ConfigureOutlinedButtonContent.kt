/*
 * Row content for an outlined button: an 18dp browser icon, an 8dp gap, then a bold label.
 */
package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.OpenInBrowser
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * The icon has no content description because the text beside it carries the meaning. The label is
 * held to one line and ends in an ellipsis when the button is narrower than the text, so the row
 * height never grows. The RowScope receiver means this can only be invoked inside a Row-based
 * content slot.
 */
val configureOutlinedButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector        = Icons.Default.OpenInBrowser,
        contentDescription = null,
        modifier           = Modifier.size(18.dp),
    )
    Spacer(Modifier.width(8.dp))
    Text(
        text        = "Modifică pe portal.example/configure",
        fontWeight  = FontWeight.Bold,
        maxLines    = 1,
        overflow    = TextOverflow.Ellipsis,
    )
}
