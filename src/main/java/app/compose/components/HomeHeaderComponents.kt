package app.compose.components

import android.net.ConnectivityManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.browse.tvFocusable
import com.torratro.player.ui.theme.DarkBorder
import com.torratro.player.ui.theme.darkCard
import com.torratro.player.ui.theme.LiveRed
import com.torratro.player.ui.theme.SuccessGreen
import com.torratro.player.ui.theme.textSecondary

/** Square icon button of the home header; the drawable's name (less "ic_") describes it. */
@Composable
fun HeaderIconButton(iconRes: Int, onClick: () -> Unit) {
    val name = LocalContext.current.resources.getResourceEntryName(iconRes).removePrefix("ic_")
    Box(
        Modifier
            .size(44.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(darkCard)
            .border(0.5.dp, DarkBorder, RoundedCornerShape(12.dp))
            .tvFocusable(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Image(painterResource(iconRes), contentDescription = name, modifier = Modifier.size(22.dp))
    }
}

/** Network state of the device: a dot, with its word beside it unless compact. */
@Composable
fun StatusIndicator(compact: Boolean) {
    val connectivity = LocalContext.current.getSystemService(ConnectivityManager::class.java)
    val online = connectivity?.activeNetwork != null
    val color = if (online) SuccessGreen else LiveRed
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(if (compact) 6.dp else 8.dp).clip(CircleShape).background(color))
        if (!compact) {
            Spacer(Modifier.width(6.dp))
            Text(if (online) "Online" else "Offline", color = textSecondary, fontSize = 11.sp, fontWeight = FontWeight.Bold)
        }
    }
}
