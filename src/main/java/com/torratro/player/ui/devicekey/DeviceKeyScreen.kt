/*
 * Renders the device pairing screen. It shows the device id in grouped form with a copy action, a
 * status pill, instructions for the current phase, and a way out to account login. Data flows one
 * way: DeviceKeyViewModel supplies phase, label, deviceId, pollCount and assigned, and
 * LoginViewModel supplies only isLoggedIn. The private composables are stateless renderers fed
 * from those fields, except WaitingIndicator, which runs its own infinite pulse animation.
 * Navigation leaves through onActivated once pairing is active or a login session exists, and
 * through onLogin on request.
 */
package com.torratro.player.ui.devicekey

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.HourglassEmpty
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torratro.player.R
import com.torratro.player.ui.login.LoginViewModel
import com.torratro.player.ui.theme.purple500
import com.torratro.player.ui.theme.purpleGlow
import com.torratro.player.ui.theme.textMuted
import com.torratro.player.ui.theme.textSecondary

/**
 * Local alias so every accent-coloured element on this screen follows the theme's purple500.
 */
private val ACCENT = purple500
private val ACCENT_GLOW = purpleGlow

@Composable
fun DeviceKeyScreen(
    onActivated: () -> Unit,
    onLogin: () -> Unit,
    viewModel: DeviceKeyViewModel = hiltViewModel(),
    loginViewModel: LoginViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the screen on each emission, and each composition reads one
    // snapshot of the pairing state.
    val state by viewModel.state.collectAsState()
    // Only isLoggedIn is read from this login state.
    val login by loginViewModel.state.collectAsState()
    // The context is captured during composition because the copy lambda runs later, outside
    // composition, and needs it for the clipboard service and the toast.
    val ctx = LocalContext.current

    // Keyed on phase and the restored session, so onActivated fires once each time phase changes
    // to Active or a saved session is restored, not on every recomposition. It fires again if the
    // screen re-enters composition while already Active.
    LaunchedEffect(state.phase, login.isLoggedIn) {
        // Either condition alone navigates away, so a restored login skips pairing even while
        // phase is still Pending.
        if (state.phase == PairingPhase.Active || login.isLoggedIn) onActivated()
    }

    // The three gradient stops darken the background from black at the top to a warm near-black at
    // the bottom.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    0.0f to Color(0xFF000000),
                    0.6f to Color(0xFF0A0A0C),
                    1.0f to Color(0xFF14110A),
                )
            )
    ) {
        // Padding is applied after verticalScroll, so it scrolls with the content, and tall
        // content on short screens stays reachable.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 36.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                "ORBITFM.EXAMPLE",
                color = ACCENT,
                fontSize = 36.sp,
                fontWeight = FontWeight.ExtraBold,
                letterSpacing = 8.sp,
            )
            Spacer(Modifier.height(2.dp))
            Text(
                "PLAYER",
                color = textSecondary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 6.sp,
            )
            Spacer(Modifier.height(32.dp))

            // The label is passed for every phase, but StatusPill shows it only when Active.
            StatusPill(phase = state.phase, label = state.label)
            Spacer(Modifier.height(28.dp))

            // The card displays the formatted id, but the copy action uses the raw deviceId, so
            // "ab12cd34" shows as "AB12-CD34" yet is copied as "ab12cd34".
            IdCard(
                title = "DEVICE ID",
                value = formatGroups(state.deviceId),
                onCopy = { copyToClipboard(ctx, state.deviceId, "Device ID") },
            )
            Spacer(Modifier.height(28.dp))

            // This when is an exhaustive expression over the five phases, so adding a PairingPhase
            // value fails to compile here and in StatusPill until both handle it.
            Text(
                text = when (state.phase) {
                    PairingPhase.Pending -> "1. Open novastream.example in your browser\n2. Click \"Configure My Device\"\n3. Enter the Device ID above and your playlist (M3U URL or Xtream Codes)\n4. This screen will activate automatically within a few seconds."
                    PairingPhase.Active -> "Activated — opening your library…"
                    PairingPhase.Blocked -> "This device has been blocked or its subscription expired. Visit novastream.example to renew."
                    PairingPhase.Error -> "Connection issue. Will retry automatically."
                    PairingPhase.Loading -> "Loading…"
                },
                color = textSecondary,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .widthIn(max = 460.dp),
                lineHeight = 20.sp,
            )

            Spacer(Modifier.height(28.dp))
            // The poll counter and spinner appear only while waiting for activation.
            if (state.phase == PairingPhase.Pending) WaitingIndicator(state.pollCount)
            // The login escape is offered in every phase except Active, including Blocked and
            // Error.
            if (state.phase != PairingPhase.Active) TextButton(onClick = onLogin) { Text("Login with account", color = ACCENT) }
            // This manual fallback needs an assigned value as well as Active. It calls the same
            // onActivated that the effect already fired, so tapping it gives the caller another
            // call.
            if (state.phase == PairingPhase.Active && state.assigned != null) {
                Spacer(Modifier.height(8.dp))
                Button(
                    onClick = onActivated,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = ACCENT,
                        contentColor = Color.Black,
                    ),
                ) { Text("Continue") }
            }
            Spacer(Modifier.height(32.dp))
            PlatformBadgesRow()
            Spacer(Modifier.height(20.dp))
            Text(
                "powered by NOVASTREAM • visit novastream.example/configure to set up your playlist",
                color = textMuted,
                fontSize = 11.sp,
                letterSpacing = 0.6.sp,
            )
        }
    }
}

/**
 * Draws a fixed row of five decorative badge drawables under a small caption. Their null content
 * descriptions keep screen readers from announcing them.
 */
@Composable
private fun PlatformBadgesRow() {
    Column(
        modifier = Modifier.widthIn(max = 480.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            "DISPONIBIL PE",
            color = textMuted,
            fontSize = 9.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 2.sp,
        )
        Spacer(Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val badges = listOf(
                R.drawable.badge_google_play,
                R.drawable.badge_lg,
                R.drawable.badge_samsung,
                R.drawable.badge_roku,
                R.drawable.badge_windows,
            )
            // A spacer goes only before items after the first, so five badges get four 10dp gaps.
            badges.forEachIndexed { idx, resId ->
                if (idx > 0) Spacer(Modifier.width(10.dp))
                // The height is fixed at 28dp and the width capped at 72dp. ContentScale.Fit keeps
                // each image's aspect ratio inside that box, and alpha 0.55 dims them.
                Image(
                    painter = painterResource(id = resId),
                    contentDescription = null,
                    modifier = Modifier.height(28.dp).widthIn(max = 72.dp),
                    contentScale = ContentScale.Fit,
                    alpha = 0.55f,
                )
            }
        }
    }
}

/**
 * Maps a phase to background colour, foreground colour, caption and icon, then draws them as a
 * rounded pill.
 */
@Composable
private fun StatusPill(phase: PairingPhase, label: String?) {
    // Destructuring relies on StatusStyle's generated componentN functions, which follow
    // declaration order: bg, fg, txt, icon.
    val (bg, fg, txt, icon) = when (phase) {
        PairingPhase.Active -> StatusStyle(
            Color(0xFF12331E), Color(0xFF6FE0A1), "ACTIVE", Icons.Default.CheckCircle
        )
        PairingPhase.Blocked -> StatusStyle(
            Color(0xFF341212), Color(0xFFFF8585), "BLOCKED", Icons.Default.Lock
        )
        PairingPhase.Error -> StatusStyle(
            Color(0xFF332F12), Color(0xFFEACB6F), "RETRYING", Icons.Default.HourglassEmpty
        )
        PairingPhase.Loading -> StatusStyle(Color(0xFF1A1A1F), Color(0xFFB8B8B0), "LOADING…", Icons.Default.HourglassEmpty)
        // Pending uses the theme accent as its foreground instead of a fixed colour.
        PairingPhase.Pending -> StatusStyle(Color(0xFF211B0A), ACCENT, "WAITING FOR ACTIVATION", Icons.Default.HourglassEmpty)
    }
    Row(
        modifier = Modifier
            .background(bg, RoundedCornerShape(99.dp))
            .border(1.dp, fg.copy(alpha = 0.35f), RoundedCornerShape(99.dp))
            .padding(horizontal = 14.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = fg,
            modifier = Modifier.size(15.dp),
        )
        Spacer(Modifier.width(7.dp))
        // The label is appended only for Active with a non-blank label, for example "ACTIVE —
        // Living room". Every other phase shows just the caption.
        Text(
            if (!label.isNullOrBlank() && phase == PairingPhase.Active) "$txt — $label" else txt,
            color = fg,
            fontSize = 11.5.sp,
            fontWeight = FontWeight.ExtraBold,
            letterSpacing = 1.2.sp,
        )
    }
}

/**
 * A data class so StatusPill can destructure the four style values chosen by its when.
 */
private data class StatusStyle(
    val bg: Color,
    val fg: Color,
    val txt: String,
    val icon: androidx.compose.ui.graphics.vector.ImageVector,
)

/**
 * The card fills narrow screens but stops growing at 520dp, and it centres a title, the id and a
 * copy button.
 */
@Composable
private fun IdCard(title: String, value: String, onCopy: () -> Unit) {
    Column(
        modifier = Modifier
            .widthIn(max = 520.dp)
            .fillMaxWidth()
            .background(Color(0xFF0E0E10), RoundedCornerShape(18.dp))
            .border(1.dp, Color(0xFF2A2A2F), RoundedCornerShape(18.dp))
            .padding(horizontal = 20.dp, vertical = 18.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            title,
            color = textMuted,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 3.sp,
        )
        Spacer(Modifier.height(8.dp))
        // A blank value, which is what formatGroups returns for an empty id, shows a dash
        // placeholder instead of an empty line.
        Text(
            if (value.isBlank()) "————" else value,
            color = ACCENT,
            fontSize = 30.sp,
            fontWeight = FontWeight.Black,
            fontFamily = FontFamily.Monospace,
            letterSpacing = 4.sp,
            style = TextStyle(),
        )
        Spacer(Modifier.height(10.dp))
        // The copy action is passed in, so this card never sees the raw id it copies.
        TextButton(onClick = onCopy) { Text("Copy ID", color = ACCENT) }
    }
}

/**
 * The spinner's alpha pulses from 0.4 to 1 over 1200ms and then reverses, so a full pulse takes
 * 2400ms while this indicator is composed.
 */
@Composable
private fun WaitingIndicator(pollCount: Int) {
    val pulse = rememberInfiniteTransition(label = "pulse")
    val pulseAlpha by pulse.animateFloat(
        initialValue = 0.4f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(animation = tween(1200), repeatMode = RepeatMode.Reverse),
        label = "pulse",
    )
    Row(verticalAlignment = Alignment.CenterVertically) {
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp).alpha(pulseAlpha),
            color = ACCENT,
            strokeWidth = 2.dp,
        )
        Spacer(Modifier.width(10.dp))
        // Shows the pollCount the view model reports, so the user can see that polling is
        // progressing.
        Text(
            "Checking with server… (poll #$pollCount)",
            color = textMuted,
            fontSize = 12.sp,
        )
    }
}

// Upper-cases the id and splits it into dash-separated groups of four characters.
private fun formatGroups(s: String): String {
    // Uppercasing happens before chunking. The last group may be shorter, for example "abcdefghij"
    // becomes "ABCD-EFGH-IJ".
    val up = s.uppercase()
    return up.chunked(4).joinToString("-")
}

/**
 * Puts plain text on the system clipboard and confirms it with a short toast.
 */
private fun copyToClipboard(ctx: Context, raw: String, label: String) {
    val cm = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The label becomes the clip's description, and the raw string is stored unchanged.
    cm.setPrimaryClip(ClipData.newPlainText(label, raw))
    // The toast text is built from the label, for example "Device ID copied".
    Toast.makeText(ctx, "$label copied", Toast.LENGTH_SHORT).show()
}
