/*
 * Draws a four-digit PIN entry pad driven by two MutableState values the caller supplies. The
 * length of pinState decides how many dots are filled, and showError recolours the dots and adds
 * an error line. The digit and backspace keys are remembered action objects that receive those
 * same states, so any change they make recomposes this pad. From top to bottom the layout is a
 * prompt, the dots, an optional error line, a 3x3 grid of 1 to 9, and then a row with a blank
 * slot, zero and backspace.
 */
package parental

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Backspace
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.browse.TvFocusModifiers
import app.compose.wrappers.BooleanStateAction
import com.torratro.player.ui.theme.TorratroColors as ColorPalette
import ui.ClipModifiers

class PinPadContent(
    private val pinState: MutableState<String>,
    private val showError: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                "Introdu PIN-ul de control parental pentru a accesa conținutul XXX.",
                color = ColorPalette.text, fontSize = 13.sp,
            )
            ClipModifiers.verticalGap(18, Modifier)

            // PIN dots display
            Row(
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.Top,
            ) {
                for (i in 0 until 4) {
                    // A dot is filled when the entered PIN is longer than its index: with pinState
                    // "12", dots 0 and 1 are filled and dots 2 and 3 are empty, and more than four
                    // characters still shows only four filled dots.
                    val filled = i < pinState.value.length
                    // While showError is true, every border uses the error colour, overriding the
                    // filled and outline colours.
                    Box(
                        modifier = Modifier.size(16.dp).clip(CircleShape)
                            .background(if (filled) ColorPalette.accent else ColorPalette.surface)
                            .border(2.dp, if (showError.value) ColorPalette.error else if (filled) ColorPalette.accent else ColorPalette.outline, CircleShape)
                    )
                }
            }
            if (showError.value) {
                ClipModifiers.verticalGap(10, Modifier)
                Text("PIN incorect", color = ColorPalette.error, fontSize = 13.sp)
            }

            Spacer(Modifier.height(20.dp))

            val keys = listOf(listOf('1', '2', '3'), listOf('4', '5', '6'), listOf('7', '8', '9'))
            for (row in keys) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    for (key in row) {
                        // Keyed on the digit so each key keeps one ClickAction across
                        // recompositions instead of getting a new handler on every redraw.
                        val onClick = remember(key) { ClickAction(key, pinState, showError) }
                        GateKey(key.toString(), onClick)
                    }
                }
                ClipModifiers.verticalGap(12, Modifier)
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Blank 60dp placeholder in the left slot, matching the 60dp backspace key on the
                // right.
                Box(modifier = Modifier.size(60.dp))
                val onZero = remember { PinInputAction(pinState, showError, 0) }
                GateKey("0", onZero)
                val focusable = TvFocusModifiers.tvFocus(
                    Modifier.size(60.dp).let { ClipModifiers.clipRounded(it, 12.dp) }.background(ColorPalette.surface),
                    RoundedCornerShape(12.dp),
                )
                // remember without keys creates the handler once, bound to this instance's
                // pinState, which cannot change because it is a constructor val.
                val onBackspace = remember { BooleanStateAction(pinState, 3) }
                Box(modifier = focusable.clickable(onClick = onBackspace), contentAlignment = Alignment.Center) {
                    Icon(Icons.AutoMirrored.Filled.Backspace, "Șterge", modifier = Modifier.size(22.dp), tint = ColorPalette.text)
                }
            }
        }
    }
}
