package app.compose.wrappers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Content of the "Vizionează" (Play) button on the home screen: play-arrow icon followed by a
 * 13sp bold label. Passed as the content slot of `Button(...)`.
 */
internal val PlayButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.PlayArrow, null, Modifier.size(16.dp))
    Spacer(Modifier.width(4.dp))
    Text("Vizionează", fontSize = 13.sp, fontWeight = FontWeight.Bold)
}
