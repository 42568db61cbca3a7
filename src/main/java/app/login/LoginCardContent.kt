/*
 * Draws the login header and the form card, reading field values, error and loading status from
 * the shared uiState and sending edits and sign-in requests to the view model. The caller owns
 * visibleState, which drives the fade and slide of title, subtitle and card, and passwordVisible,
 * which the eye button flips here. Typed text goes to updateUsername and updatePassword, and the
 * fields show what comes back through uiState, so they display only what the state holds. Sign-in
 * starts from the keyboard Done action on the password field or from the button, and the button is
 * disabled while isLoading is true.
 */
package app.login

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torratro.player.ui.login.LoginViewModel

import app.ui.browse.TvFocusModifiers
import app.ui.browse.TvOutlinedTextField
import com.torratro.player.ui.theme.TorratroColors as ColorPalette

/** Titlul, subtitlul si card-ul de login (formularul). Folosit de LoginScreen;
 *  actiunile (input, autentificare) sunt trimise catre ViewModel. */
@Composable
fun LoginCardContent(
    visibleState: MutableState<Boolean>,
    viewModel: LoginViewModel,
    userFocus: FocusRequester,
    focusManager: FocusManager,
    uiState: State<LoginState>,
    passwordVisible: MutableState<Boolean>
) {
    // Animatiile de intrare sunt decalate: titlu (0), subtitlu (90), card (180)
    val titleT = entranceProgress(visibleState.value, 0)
    // The graphicsLayer pairs opacity with an offset of (1 - t) times the text's own height. At t
    // = 0 the title is invisible and one full height below its place, at t = 0.5 it is half faded
    // and half a height down, and at t = 1 it sits in place. Because this happens in the layer,
    // only the drawing moves and the layout of the rows below stays put.
    Text(
        text = "DEMOPLAYER.EXAMPLE",
        modifier = Modifier.graphicsLayer { alpha = titleT; translationY = (1f - titleT) * size.height },
        style = TextStyle(
            fontSize = 46.sp,
            fontWeight = FontWeight.Black,
            brush = Brush.linearGradient(listOf(ColorPalette.GradientStart, ColorPalette.GradientMiddle, ColorPalette.GradientEnd))
        )
    )
    // The subtitle uses the same opacity and height-offset rule as the title, so it follows the
    // title in.
    val subtitleT = entranceProgress(visibleState.value, 90)
    Text(
        text = "Introdu datele primite pe email",
        modifier = Modifier.graphicsLayer { alpha = subtitleT; translationY = (1f - subtitleT) * size.height },
        color = ColorPalette.TextSecondary,
        style = MaterialTheme.typography.bodyLarge
    )

    Spacer(Modifier.height(6.dp))

    // LOGIN CARD (glass)
    val cardT = entranceProgress(visibleState.value, 180)
    // The card is translucent, with its background at 55% alpha and a gradient border fading from
    // 55% to 25% alpha. The whole card, fields included, fades and slides as one layer driven by
    // cardT.
    Surface(
        modifier = Modifier.fillMaxWidth().graphicsLayer { alpha = cardT; translationY = (1f - cardT) * size.height },
        shape = RoundedCornerShape(20.dp),
        color = ColorPalette.CardBackground.copy(alpha = 0.55f),
        tonalElevation = 0.dp,
        border = BorderStroke(
            1.dp,
            Brush.linearGradient(listOf(ColorPalette.ButtonGradientMiddle.copy(alpha = 0.55f), ColorPalette.GradientStart.copy(alpha = 0.25f)))
        )
    ) {
        Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(14.dp), horizontalAlignment = Alignment.Start) {
            // Reading uiState.value here ties this column to state changes. Each username,
            // password, error or loading update from the view model recomposes the form with fresh
            // values.
            val s = uiState.value

            // USERNAME
            TvOutlinedTextField(
                value = s.username,
                onValueChange = { viewModel.updateUsername(it) },
                modifier = Modifier.fillMaxWidth().focusRequester(userFocus),
                label = { Text("Utilizator") },
                colors = loginFieldColors(),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                singleLine = true
            )

            // PASSWORD cu eye toggle
            TvOutlinedTextField(
                value = s.password,
                onValueChange = { viewModel.updatePassword(it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Parol\u0103") },
                colors = loginFieldColors(),
                visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                trailingIcon = {
                    IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                        // The icon shows what a tap will do: a crossed-out eye while the password
                        // is visible and an open eye while it is masked. With a null
                        // contentDescription, accessibility services get no spoken label for it.
                        Icon(
                            imageVector = if (passwordVisible.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                            contentDescription = null,
                            tint = ColorPalette.TextSecondary
                        )
                    }
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus(); viewModel.login() }),
                singleLine = true
            )

            // The error line is added only when the state holds a message. When it is null, the
            // column's 14 dp spacing closes around the missing row.
            if (s.error != null) {
                Text(s.error, color = ColorPalette.Error, style = MaterialTheme.typography.bodySmall, modifier = Modifier.fillMaxWidth())
            }

            // CONNECT BUTTON (gradient)
            Button(
                onClick = { viewModel.login() },
                modifier = TvFocusModifiers.tvFocusBorder(Modifier.fillMaxWidth().height(54.dp), RoundedCornerShape(12.dp)),
                enabled = !s.isLoading,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                contentPadding = PaddingValues(0.dp)
            ) {
                // The button's container is transparent and its content padding is zero. That lets
                // this box fill the whole button and paint the horizontal gradient in the same 12
                // dp rounded shape.
                Box(
                    modifier = Modifier.fillMaxSize().background(
                        Brush.horizontalGradient(listOf(ColorPalette.ButtonGradientStart, ColorPalette.ButtonGradientMiddle, ColorPalette.GradientEnd)),
                        RoundedCornerShape(12.dp)
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    // While isLoading is true, a 22 dp spinner replaces the label. Since enabled
                    // is false at the same time, repeated taps on the button cannot start another
                    // login.
                    if (s.isLoading) {
                        CircularProgressIndicator(modifier = Modifier.size(22.dp), color = ColorPalette.OnAccent, strokeWidth = 2.dp)
                    } else {
                        Text("Conecteaz\u0103-te", fontSize = 18.sp, fontWeight = FontWeight.Bold, color = ColorPalette.OnAccent)
                    }
                }
            }
        }
    }

}
