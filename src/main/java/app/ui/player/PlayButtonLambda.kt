/*
 * Draws the play button's contents: an icon, a small gap and a one-line label that reads Continuă
 * when saved progress exists and Redă acum otherwise.
 */
package app.ui.player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.PlayButtonLambda(state: State<VodDetailState>) {
                Icon(Icons.Filled.PlayArrow, null, modifier = Modifier.size(20.dp))
                Spacer(Modifier.width(8.dp))
                // savedProgress defaults to 0, so a movie with no stored progress, or one still
                // loading, shows the start-playback label.
                Text(
                    if (state.value.savedProgress > 0) "Continuă" else "Redă acum",
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    softWrap = false,
                    maxLines = 1
                )
}
