/*
 * Renders the sign-in screen from the LoginViewModel state: credential edits go back through
 * updateUsername and updatePassword, Done or the Login button calls login(), and an effect on
 * isLoggedIn reports success through onLoginSuccess. LoginScreen holds the state that both cards
 * share: the reveal flag, the password-visibility toggle, the username focus requester, and a QR
 * bitmap built from the device id. It picks a side-by-side or a stacked layout from the screen
 * width, and the same two cards render in either one. The last two functions are standalone
 * helpers for an entrance animation value and text-field colors.
 */
@file:JvmName("LoginScreenKt")

package app.login

import android.graphics.Bitmap
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.render.encodeQr
import com.torratro.player.ui.theme.TorratroColors as ColorPalette
import com.torratro.player.R
import com.torratro.player.ui.login.LoginViewModel

/**
 * Login screen. Wide screens (>= 720dp) show the login card and the
 * "Create Account" card side by side over an animated background; narrower
 * screens stack them in a scrollable column.
 */
@Composable
fun LoginScreen(
    onLoginSuccess: () -> Unit,
    model: LoginViewModel = hiltViewModel(),
) {
    // Each emission from the model's state flow recomposes this screen, and both layout branches
    // pass this single snapshot down to LoginCard.
    val state by model.state.collectAsState()
    val focus = LocalFocusManager.current
    // Remembered so that the instance requested in the first effect is the one LoginCard attaches
    // to the username field; each branch composes LoginCard, so requestFocus has a target in both
    // layouts.
    val userRequester = remember { FocusRequester() }
    // Kept as a MutableState rather than a delegated var so LoginCard can flip it itself, and held
    // here so one value serves whichever branch renders the card.
    val passVisible = remember { mutableStateOf(false) }
    // Starts false, so the first composition passes visible=false to both cards, and only becomes
    // true inside the launched effect below.
    var reveal by remember { mutableStateOf(false) }
    val cfg = LocalConfiguration.current
    // The layout choice comes only from the configuration width: 720dp takes the side-by-side Row,
    // 719dp takes the scrolling Column.
    val wide = cfg.screenWidthDp >= 720
    // Widths above 1200dp give 460dp, 801–1200dp give 420dp, and anything else gives 380dp; for
    // example, 900dp yields 420dp.
    val cardWidth = when {
        cfg.screenWidthDp > 1200 -> 460.dp
        cfg.screenWidthDp > 800 -> 420.dp
        else -> 380.dp
    }

    // Purchase link, tagged with the device id when one is known.
    val qrUrl = remember(state.deviceId) {
        // isNotBlank treats an id made only of whitespace the same as an empty one, so the
        // untagged link is used.
        if (state.deviceId.isNotBlank()) {
            "https://store.example/buy.php?device_id=" + state.deviceId
        } else {
            "https://store.example/buy.php"
        }
    }

    // 600x600 black-on-white QR image of the purchase link; null if encoding fails.
    val qrBitmap = remember(qrUrl) {
        // runCatching turns any exception from encoding or bitmap creation into null, and
        // NoAccountCard then shows its text fallback.
        runCatching {
            val matrix = encodeQr(600, 600, qrUrl)
            // RGB_565 has no alpha channel and uses 2 bytes per pixel, so the image takes 600 ×
            // 600 × 2 = 720,000 bytes.
            val bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.RGB_565)
            // That is 360,000 setPixel calls, but remember(qrUrl) reruns them only when the URL
            // changes, which means only when deviceId changes.
            for (x in 0 until 600) {
                for (y in 0 until 600) {
                    // The hex literals are above Int.MAX_VALUE, so Kotlin types them as Long;
                    // toInt() gives the signed ARGB ints for opaque black and white.
                    bitmap.setPixel(x, y, if (matrix.get(x, y)) 0xFF000000.toInt() else 0xFFFFFFFF.toInt())
                }
            }
            bitmap
        }.getOrNull()
    }

    // One infinite transition drives both floats, and they keep running for as long as LoginScreen
    // stays in composition.
    val transition = rememberInfiniteTransition(label = "bg")
    // flow goes linearly from 0 to 1 over 11 s and then back (RepeatMode.Reverse), so one full
    // sweep and return takes 22 s.
    val flow by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(11000, easing = LinearEasing), RepeatMode.Reverse),
        label = "flow",
    )
    // pulse eases between 0 and 1 every 4.2 s, which moves the gradient alpha below between 0.15
    // and 0.30.
    val pulse by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(4200, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "pulse",
    )

    // Keyed on Unit, so it runs once each time LoginScreen enters composition: it starts the card
    // entrance and puts focus in the username field.
    LaunchedEffect(Unit) {
        reveal = true
        userRequester.requestFocus()
    }

    // Keyed on state.isLoggedIn, so onLoginSuccess fires once per change to true, not on every
    // recomposition. Any value other than true does nothing.
    LaunchedEffect(state.isLoggedIn) {
        if (state.isLoggedIn == true) onLoginSuccess()
    }

    // Animated background drawn behind the cards.
    val rootModifier = Modifier
        .fillMaxSize()
        .drawBehind {
            // flow and pulse are read inside the draw lambda, so each animation frame redraws the
            // background without recomposing LoginScreen. At flow = 0 the gradient runs from the
            // top-left to the bottom-right, at flow = 1 from the top-right to the bottom-left, and
            // at 0.5 it is purely vertical.
            drawRect(
                brush = Brush.linearGradient(
                    colors = listOf(
                        ColorPalette.outline.copy(alpha = 0.15f + 0.15f * pulse),
                        Color.Transparent,
                    ),
                    start = Offset(size.width * flow, 0f),
                    end = Offset(size.width * (1f - flow), size.height),
                ),
            )
        }
        .navigationBarsPadding()
        .imePadding()

    // drawBehind comes before the inset paddings in rootModifier, so the background fills the
    // whole screen while the centered content stays clear of the navigation bar and the keyboard.
    Box(rootModifier, contentAlignment = Alignment.Center) {

        if (wide) {
            // ── WIDE: side-by-side cards ──────────────────────────────────────
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .widthIn(max = 1040.dp)
                    .padding(horizontal = 48.dp),
                horizontalArrangement = Arrangement.spacedBy(48.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both columns have weight(1f), so they split what remains equally: 1040dp minus
                // 96dp padding gives 944dp, minus two 48dp gaps and the 1dp divider gives 847dp,
                // so each column is 423.5dp.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Only one branch composes at a time, so userRequester is attached to a single
                    // username field.
                    LoginCard(
                        visible = reveal,
                        model = model,
                        userRequester = userRequester,
                        focus = focus,
                        state = state,
                        passVisible = passVisible,
                    )
                }

                // Subtle vertical divider
                Box(
                    Modifier
                        .width(1.dp)
                        .height(320.dp)
                        .background(
                            Brush.verticalGradient(
                                listOf(Color.Transparent, ColorPalette.outline, Color.Transparent),
                            ),
                        )
                )
                // Mirrors the login column's weight and spacing, so the two cards stay level
                // around the divider.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    NoAccountCard(qrBitmap = qrBitmap, visible = reveal)
                }
            }
        } else {
            // ── NARROW: stacked, scrollable layout (phones) ───────────────────
            Column(
                modifier = Modifier
                    .widthIn(max = cardWidth)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 28.dp, vertical = 36.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Same arguments as the wide branch, so switching layout does not change the
                // card's behavior or its focus wiring.
                LoginCard(
                    visible = reveal,
                    model = model,
                    userRequester = userRequester,
                    focus = focus,
                    state = state,
                    passVisible = passVisible,
                )
                // With spacedBy(16.dp) on both sides, this spacer leaves 16 + 8 + 16 = 40dp
                // between the two cards.
                Spacer(Modifier.height(8.dp))
                NoAccountCard(qrBitmap = qrBitmap, visible = reveal)
            }
        }
    }
}

/**
 * Builds the credential form from the state passed in; every input and the button are disabled
 * while state.isLoading is true, and both the Done key and the button clear focus before calling
 * model.login().
 */
@Composable
private fun LoginCard(
    visible: Boolean,
    model: LoginViewModel,
    userRequester: FocusRequester,
    focus: FocusManager,
    state: LoginState,
    passVisible: MutableState<Boolean>,
) {
    // The only difference from NoAccountCard's card settings is glowDissolve, 0f here and 1f
    // there.
    AccentGlassCard(
        visible = visible,
        glowDissolve = 0f,
        outerPadding = PaddingValues(horizontal = 24.dp, vertical = 20.dp),
    ) {
        // Header: logo + username
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = CueDimens.spaceLd),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_logo),
                contentDescription = null,
                colorFilter = ColorFilter.tint(CueTheme.colors.accent),
                modifier = Modifier.size(28.dp),
            )
            Spacer(Modifier.width(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    "Sign in to ",
                    style = TextStyle(
                        fontSize = 12.sp,
                        color = CueTheme.colors.muted,
                    ),
                )
                // Reads the same state.username as the input field, so the header follows each
                // keystroke and shows a dash while the field is blank.
                Text(
                    state.username.ifBlank { "—" },
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = CueTheme.colors.accent,
                    ),
                )
            }
        }

        CueLabel("Email or Username")
        CueSpacer(height = CueDimens.spaceXs)
        // The field shows state.username rather than local text, so it displays whatever
        // updateUsername stores; Next moves focus down to the password field.
        CueTextField(
            value = state.username,
            onValueChange = model::updateUsername,
            placeholder = "you@example.com",
            leadingIcon = "person",
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(userRequester),
            enabled = !state.isLoading,
            imeAction = ImeAction.Next,
            onSubmit = { focus.moveFocus(FocusDirection.Down) },
        )
        CueSpacer()

        CueLabel("Password")
        CueSpacer(height = CueDimens.spaceXs)
        // The trailing icon name is chosen from passVisible, and tapping it flips the shared state
        // held in LoginScreen. Done clears focus with force=true before calling login(), the same
        // order the button uses.
        CueTextField(
            value = state.password,
            onValueChange = model::updatePassword,
            placeholder = "••••••••",
            leadingIcon = "lock",
            isPassword = true,
            trailingIcon = if (passVisible.value) "visibility_off" else "visibility",
            onTrailingClick = { passVisible.value = !passVisible.value },
            modifier = Modifier.fillMaxWidth(),
            enabled = !state.isLoading,
            imeAction = ImeAction.Done,
            onSubmit = { focus.clearFocus(force = true); model.login() },
        )
        Spacer(Modifier.height(14.dp))

        // An error is shown only when it is non-null and non-blank, so an empty string shows no
        // message.
        state.error?.takeIf { it.isNotBlank() }?.let {
            Text(
                it,
                modifier = Modifier.padding(bottom = 10.dp),
                style = CueTheme.text.label.copy(color = CueTheme.colors.error),
            )
        }

        // Fields and button share !state.isLoading, so nothing can be edited or resubmitted while a
        // request runs.
        CuePrimaryButton(
            label = "Login",
            modifier = Modifier.fillMaxWidth(),
            busy = state.isLoading,
            enabled = !state.isLoading,
            onClick = { focus.clearFocus(force = true); model.login() },
        )
        CueSpacer()

        Text(
            "Forgot your password? Contact your administrator.",
            style = CueTheme.text.label.copy(color = CueTheme.colors.muted),
        )
    }
}

/**
 * Shows the account-creation card: the QR image when qrBitmap is present, otherwise a text
 * fallback, followed by the download section.
 */
@Composable
private fun NoAccountCard(qrBitmap: Bitmap?, visible: Boolean) {
    AccentGlassCard(
        visible = visible,
        glowDissolve = 1f,
        outerPadding = PaddingValues(horizontal = 24.dp, vertical = 20.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = CueDimens.spaceLd),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_logo),
                contentDescription = null,
                colorFilter = ColorFilter.tint(CueTheme.colors.accent),
                modifier = Modifier.size(28.dp),
            )
            Spacer(Modifier.width(10.dp))
            Text(
                "Create Account",
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = CueTheme.colors.accent,
                ),
            )
        }

        CueLabel("Scan the QR code to create an account:")
        CueSpacer()

        // qrBitmap is null only when the runCatching in LoginScreen failed.
        if (qrBitmap != null) {
            // The clipped background with 8dp padding frames the QR image inside the card's width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(CueTheme.shapes.md)
                    .background(ColorPalette.accentLabel)
                    .padding(8.dp),
                contentAlignment = Alignment.Center,
            ) {
                // aspectRatio(1f) makes the height equal the width, and ContentScale.Fit scales
                // the 600px square bitmap to that size without cropping.
                Image(
                    painter = BitmapPainter(qrBitmap.asImageBitmap()),
                    contentDescription = "Create account QR",
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f),
                    contentScale = ContentScale.Fit,
                )
            }
        } else {
            CueBody("Unable to generate QR code", muted = true)
        }
        CueSpacer()

        CueLabel("Need help? Download our Windows app:")
        CueSpacer()
        CueSecondaryButton(
            label = "Download",
            modifier = Modifier.fillMaxWidth(),
            onClick = { },
        )
        CueSpacer()

        CueLabel("Click download to get the installer and instructions.")
    }
}

/**
 * Entrance progress (0..1), animated over 600 ms with FastOutSlowInEasing
 * after [delayMs].
 */
@Composable
fun entranceProgress(visible: Boolean, delayMs: Int): Float {
    // animateFloatAsState begins at its first target, so a card composed with visible already true
    // returns 1 at once without animating. Only later changes of visible animate, in either
    // direction, each waiting delayMs first.
    return androidx.compose.animation.core.animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = androidx.compose.animation.core.tween(
            durationMillis = 600,
            delayMillis = delayMs,
            easing = androidx.compose.animation.core.FastOutSlowInEasing,
        ),
        label = "entrance",
    ).value
}

/**
 * Colors for the login screen's outlined text fields.
 */
@Composable
fun loginFieldColors(): TextFieldColors {
    // Focused fields use the accent for border and cursor, and unfocused fields use the outline;
    // text and placeholder colors stay the same in both states, while the label switches between
    // accentLabel and muted.
    val accent = ColorPalette.accent
    val edge = ColorPalette.outline
    return OutlinedTextFieldDefaults.colors(
        focusedTextColor = ColorPalette.textPrimary,
        unfocusedTextColor = ColorPalette.textPrimary,
        focusedBorderColor = accent,
        unfocusedBorderColor = edge,
        cursorColor = accent,
        focusedPlaceholderColor = ColorPalette.textMuted,
        unfocusedPlaceholderColor = ColorPalette.textMuted,
        focusedLabelColor = ColorPalette.accentLabel,
        unfocusedLabelColor = ColorPalette.textMuted,
    )
}
