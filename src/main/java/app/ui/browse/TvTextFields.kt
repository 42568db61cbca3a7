/*
 * Wraps an outlined text field for remote-driven screens so that focusing it does not start
 * editing. A remembered typing flag, flipped by ToggleKeyHandler through a preview key listener,
 * switches read-only mode. A launched effect reacts to each flip by requesting focus and showing
 * the soft keyboard, or by hiding it. Losing focus clears the flag, so the keyboard closes when
 * the user moves away.
 */
package app.ui.browse

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Takes the same parameters as OutlinedTextField and forwards them unchanged; only readOnly is
 * derived here, from the typing flag.
 */
@Composable
fun TvOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean,
    colors: TextFieldColors,
) {
    // Starts false, so the field is read-only when first composed; the key handler and the focus
    // listener are its only writers.
    val isTyping = remember { mutableStateOf(false) }
    val focus = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current

    // Keyed on the flag, so the effect restarts on each change; when no keyboard controller is
    // present, only focus is requested.
    LaunchedEffect(isTyping.value) {
        if (isTyping.value) {
            focus.requestFocus()
            keyboard?.show()
        } else {
            keyboard?.hide()
        }
    }

    // The field stays read-only until the select key switches it into typing mode.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .focusRequester(focus)
            .onPreviewKeyEvent(remember { ToggleKeyHandler(isTyping) })
            .onFocusChanged(remember<(FocusState) -> Unit> { { if (!it.isFocused) isTyping.value = false } }),
        readOnly = !isTyping.value,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        colors = colors,
    )
}
