/*
 * Shows a centred message above a retry button, the error layer of loading screens.
 */
package app.ui.browse

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torratro.player.ui.theme.TorratroColors

/** LoadingState's message layer: the message and a retry button. */
@Composable
fun MessageState(message: String, onRetry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(message, color = TorratroColors.textSecondary, textAlign = TextAlign.Center)
        Button(
            onClick = onRetry,
            modifier = Modifier.tvFocusBorder(RoundedCornerShape(24.dp)),
            colors = ButtonDefaults.buttonColors(containerColor = TorratroColors.accentDark),
            content = RetryButtonLambda
        )
    }
}
