/*
 * Renders a PIN entry dialog and the key buttons for a parental PIN pad. Typed digits reach the
 * dialog through PinPadContent's onPinChange, which replaces the remembered input string. An
 * effect keyed on that string asks the view model to verify once four characters are present. A
 * match calls onSuccess, while a mismatch raises the error flag and empties the input so entry
 * starts over.
 */
package parental

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torratro.player.ui.parental.ParentalGateViewModel
import kotlinx.coroutines.launch
import com.torratro.player.ui.theme.TorratroColors as ColorPalette

/** Numeric key button used in the parental PIN pad */
@Composable
fun GateKey(label: String, onClick: () -> Unit) {
    // Remembered so the same source survives recomposition; with indication null, a click draws no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .size(60.dp)
            .clip(12.dp)
            .background(ColorPalette.background)
            .tvFocusBorder(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = ColorPalette.text,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

// ── Parental PIN Dialog ──────────────────────────────────────────────────────────

/**
 * Modal dialog asking for the parental PIN.
 * Shows a PIN pad; on correct PIN calls [onSuccess], on cancel calls [onDismiss].
 */
@Composable
fun ParentalUnlockDialog(
    onSuccess: () -> Unit,
    onDismiss: () -> Unit,
    parentalViewModel: ParentalGateViewModel
) {
    // Feeds both the pad display and the verification effect below; only a string of length 4
    // triggers a check.
    var input by remember { mutableStateOf("") }
    var showError by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Re-checks the PIN every time the entered digits change
    LaunchedEffect(input) {
        if (input.length == 4) {
            // Runs in the composable's remembered scope, not the effect's own, so a later change
            // to input does not cancel a verification already under way.
            scope.launch {
                if (parentalViewModel.verify(input)) {
                    onSuccess()
                } else {
                    showError = true
                    // Clearing changes the effect key, so the effect reruns; for example, a wrong
                    // "1234" becomes "" and the rerun skips verify because length 0 is not 4.
                    input = ""
                }
            }
        }
    }

    // There is no confirm action, so the dialog is left through onDismiss or, after a correct PIN,
    // onSuccess.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = {
            DialogButtonContent(
                onClick = { onDismiss() }
            )
        },
        title = {
            Text("Enter PIN")
        },
        text = {
            PinPadContent(
                pinState = input,
                showError = showError,
                onPinChange = { input = it }
            )
        },
        containerColor = ColorPalette.surface
    )
}
