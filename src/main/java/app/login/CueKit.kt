package app.login

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torratro.player.ui.theme.TorratroColors

/** The small UI kit of the login screen: colours, text styles, shapes and spacing. */
object CueTheme {
    object colors {
        val accent: Color get() = TorratroColors.accent
        val muted: Color get() = TorratroColors.textMuted
        val error: Color get() = TorratroColors.error
    }
    object text {
        val label = TextStyle(fontSize = 13.sp)
    }
    object shapes {
        val md = RoundedCornerShape(12.dp)
    }
}

object CueDimens {
    val spaceXs = 6.dp
    val spaceLd = 16.dp
}

@Composable
fun CueLabel(text: String) = Text(text, style = CueTheme.text.label.copy(color = CueTheme.colors.muted))

@Composable
fun CueBody(text: String, muted: Boolean = false) =
    Text(text, fontSize = 14.sp, color = if (muted) CueTheme.colors.muted else TorratroColors.textPrimary)

@Composable
fun CueSpacer(height: Dp = 12.dp) = Spacer(Modifier.height(height))

private val cueIcons = mapOf(
    "person" to Icons.Filled.Person,
    "lock" to Icons.Filled.Lock,
    "visibility" to Icons.Filled.Visibility,
    "visibility_off" to Icons.Filled.VisibilityOff,
)

/** Icons are named; a password field shows its text while its trailing icon is "visibility_off". */
@Composable
fun CueTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    leadingIcon: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    imeAction: ImeAction = ImeAction.Default,
    onSubmit: () -> Unit = {},
    isPassword: Boolean = false,
    trailingIcon: String? = null,
    onTrailingClick: () -> Unit = {},
) = OutlinedTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    enabled = enabled,
    singleLine = true,
    placeholder = { Text(placeholder) },
    leadingIcon = cueIcons[leadingIcon]?.let { { Icon(it, contentDescription = null) } },
    trailingIcon = trailingIcon?.let { name ->
        { IconButton(onClick = onTrailingClick) { cueIcons[name]?.let { Icon(it, contentDescription = name) } } }
    },
    visualTransformation = if (isPassword && trailingIcon != "visibility_off") PasswordVisualTransformation() else VisualTransformation.None,
    keyboardOptions = KeyboardOptions(imeAction = imeAction),
    keyboardActions = KeyboardActions(onAny = { onSubmit() }),
    colors = loginFieldColors(),
)

@Composable
fun CuePrimaryButton(label: String, modifier: Modifier = Modifier, busy: Boolean = false, enabled: Boolean = true, onClick: () -> Unit) =
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = CueTheme.shapes.md,
        colors = ButtonDefaults.buttonColors(containerColor = CueTheme.colors.accent),
    ) {
        if (busy) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) else Text(label)
    }

@Composable
fun CueSecondaryButton(label: String, modifier: Modifier = Modifier, onClick: () -> Unit) =
    OutlinedButton(onClick = onClick, modifier = modifier, shape = CueTheme.shapes.md) { Text(label, color = CueTheme.colors.accent) }

/**
 * Card that fades and slides in once [visible]; [glowDissolve] (0..1) fades its accent edge.
 */
@Composable
fun AccentGlassCard(
    visible: Boolean,
    glowDissolve: Float,
    outerPadding: PaddingValues,
    content: @Composable ColumnScope.() -> Unit,
) {
    val progress = entranceProgress(visible, 0)
    Surface(
        modifier = Modifier.fillMaxWidth().graphicsLayer { FadeSlideLambda(progress, 3)(this) },
        shape = RoundedCornerShape(20.dp),
        color = Color.Black.copy(alpha = 0.55f),
        border = BorderStroke(1.dp, CueTheme.colors.accent.copy(alpha = 0.6f * (1f - glowDissolve) + 0.2f)),
    ) {
        Column(Modifier.padding(outerPadding), content = content)
    }
}
