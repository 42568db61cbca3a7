/*
 * Draws the parental-controls screen from the ParentalViewModel's state, switching between a
 * lock-status overview and a numeric PIN pad according to state.mode. Every user action goes to
 * the view model (toggleEnabled, startSetPin, clearPin, appendDigit, deleteDigit, cancelPinEntry),
 * and the UI redraws only from the state the view model emits; none of these composables changes
 * that state directly. A LaunchedEffect keyed on the success message passes the same view model
 * and state holder to PinMessageClearer. The JvmName annotation fixes the JVM class name that
 * holds these top-level functions.
 */
@file:JvmName("ParentalControlsScreenKt")

package parental

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Backspace
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.browse.TvFocusModifiers
import com.torratro.player.ui.parental.ParentalViewModel
import com.torratro.player.ui.theme.TorratroColors as ColorPalette

@Composable
fun ParentalControlsScreen(onBack: () -> Unit, parentalViewModel: ParentalViewModel?) {
    // An explicitly passed view model takes precedence; only when the argument is null is one
    // obtained through Hilt for the current navigation scope.
    val viewModel = parentalViewModel ?: hiltViewModel()
    // The State holder itself is kept, not just its value, because PinMessageClearer receives the
    // holder rather than a one-time snapshot.
    val stateHolder = viewModel.state.collectAsState()
    val state by stateHolder

    // Reacts whenever a new success message is shown
    LaunchedEffect(state.success) {
        // LaunchedEffect also runs once on first composition and cancels the previous run each
        // time state.success changes, so only the run for the latest message stays active.
        PinMessageClearer(viewModel, stateHolder).run()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.background)
    ) {
        // Top bar with back arrow and title, shown above both the overview and the PIN pad.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp, top = 8.dp, end = 8.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back leaves the screen only from OVERVIEW. In any PIN mode it is handed to
            // cancelPinEntry() instead, so the screen stays open.
            IconButton(
                onClick = {
                    if (state.mode == ParentalMode.Overview) onBack() else viewModel.cancelPinEntry()
                },
                modifier = TvFocusModifiers.focusBorder(Modifier, RoundedCornerShape(24.dp))
            ) {
                // The icon has no content description, so accessibility services get no label for
                // the back button.
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint = ColorPalette.textPrimary
                )
            }
            Text(
                "Control parental",
                color = ColorPalette.textPrimary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineMedium
            )
        }

        // All three PIN-entry modes share one PinPad, which chooses its prompt text from
        // state.mode itself.
        when (state.mode) {
            ParentalMode.Overview -> ParentalOverview(state, viewModel)
            ParentalMode.SetPin,
            ParentalMode.ChangePin,
            ParentalMode.VerifyOldPin -> PinPad(state, viewModel)
        }
    }
}

/**
 * A single 72dp square digit key; clickable is added after the focus-border wrapper, so the whole
 * tile reacts to taps and D-pad selection.
 */
@Composable
fun NumpadKey(text: String, onClick: () -> Unit) {
    Box(
        modifier = TvFocusModifiers.focusBorder(
            Modifier
                .size(72.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(ColorPalette.card),
            RoundedCornerShape(12.dp)
        )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = ColorPalette.textPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Lock-status card, PIN actions and an optional success banner, shown only in Overview mode.
 */
@Composable
fun ParentalOverview(state: ParentalState, viewModel: ParentalViewModel) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(ColorPalette.card)
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon and its colour follow isEnabled alone, while the switch below also
                // depends on hasPinSet.
                Icon(
                    imageVector = if (state.isEnabled) Icons.Default.Lock else Icons.Default.LockOpen,
                    contentDescription = null,
                    tint = if (state.isEnabled) ColorPalette.accent else ColorPalette.secondary,
                    modifier = Modifier.size(28.dp)
                )
                Column {
                    Text(
                        if (state.isEnabled) "Activ" else "Inactiv",
                        color = if (state.isEnabled) ColorPalette.accent else ColorPalette.secondary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        if (state.hasPinSet) "PIN configurat" else "PIN neconfigurat",
                        color = ColorPalette.primaryMuted,
                        fontSize = 13.sp
                    )
                }
            }
            // checked requires both flags, and the switch is disabled without a PIN, so it cannot
            // be turned on before a PIN exists; for example isEnabled=true with hasPinSet=false
            // shows an unchecked, disabled switch.
            Switch(
                checked = state.isEnabled && state.hasPinSet,
                onCheckedChange = { viewModel.toggleEnabled(it) },
                enabled = state.hasPinSet,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = ColorPalette.textPrimary,
                    checkedTrackColor = ColorPalette.accent,
                    uncheckedTrackColor = ColorPalette.muted
                )
            )
        }

        // The label changes with hasPinSet, but the click always goes to startSetPin().
        Button(
            onClick = { viewModel.startSetPin() },
            modifier = TvFocusModifiers.focusBorder(Modifier.fillMaxWidth().height(52.dp), RoundedCornerShape(8.dp)),
            colors = ButtonDefaults.buttonColors(ColorPalette.button)
        ) {
            Text(if (state.hasPinSet) "Schimba PIN-ul" else "Configureaza PIN-ul")
        }

        // Removing the PIN is offered only when one is set; otherwise the button is omitted
        // entirely rather than disabled.
        if (state.hasPinSet) {
            OutlinedButton(
                onClick = { viewModel.clearPin() },
                modifier = TvFocusModifiers.focusBorder(Modifier.fillMaxWidth().height(52.dp), RoundedCornerShape(8.dp)),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = ColorPalette.accent),
                border = BorderStroke(1.dp, ColorPalette.accent.copy(alpha = 0.5f))
            ) {
                Text("Tergeti PIN-ul", color = ColorPalette.textPrimary)
            }
        }

        // The banner appears only while success is non-null, so clearing it in the view model
        // removes the row on the next recomposition.
        state.success?.let {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(ColorPalette.button.copy(alpha = 0.2f))
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Icon(Icons.Default.CheckCircle, null, tint = ColorPalette.success, modifier = Modifier.size(18.dp))
                Text(it, color = ColorPalette.success, fontSize = 14.sp)
            }
        }

        // Extra 16dp on top of the column's 16dp spacing separates the explanatory note from the
        // controls.
        Spacer(Modifier.height(16.dp))
        Text(
            "PIN-ul va fi cerut la accesarea conținutului marcat ca restricționat și la accesarea setărilor.",
            color = ColorPalette.secondary,
            fontSize = 13.sp,
            lineHeight = 20.sp
        )
    }
}

/**
 * PIN entry screen: prompt, four progress dots, an optional error line and a 3x4 keypad whose keys
 * send single characters to the view model.
 */
@Composable
fun PinPad(state: ParentalState, viewModel: ParentalViewModel) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            when (state.mode) {
                // Overview never reaches PinPad from ParentalControlsScreen, but the when still
                // needs a branch for it, so it yields an empty prompt.
                ParentalMode.Overview -> ""
                // SetPin and ChangePin share the new-PIN prompt; only VerifyOldPin asks for the
                // current PIN.
                ParentalMode.SetPin, ParentalMode.ChangePin -> "Introdu noul PIN (4 cifre)"
                ParentalMode.VerifyOldPin -> "Introdu PIN-ul curent"
            },
            color = ColorPalette.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )

        Spacer(Modifier.height(24.dp))

        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Dot i is filled once i < enteredPin.length; for example enteredPin "12" fills dots 0
            // and 1 and leaves 2 and 3 with a muted outline. If more than four characters were
            // entered, all four dots would be filled and the extra characters would not show.
            repeat(4) { i ->
                Box(
                    modifier = Modifier
                        .size(18.dp)
                        .clip(CircleShape)
                        .background(
                            if (i < state.enteredPin.length) ColorPalette.dot else ColorPalette.card
                        )
                        .then(
                            Modifier.border(
                                2.dp,
                                if (i < state.enteredPin.length) ColorPalette.dot else ColorPalette.muted,
                                CircleShape
                            )
                        )
                )
            }
        }

        // The spacer and error text are added only when error is non-null, so the keypad moves
        // down by their height while an error is shown.
        state.error?.let {
            Spacer(Modifier.height(12.dp))
            Text(it, color = ColorPalette.accent, fontSize = 14.sp)
        }

        Spacer(Modifier.height(32.dp))

        // Digits are kept as Char so each key passes exactly one character to appendDigit;
        // toString is used only for the label.
        val keys = listOf(
            listOf('1', '2', '3'),
            listOf('4', '5', '6'),
            listOf('7', '8', '9'),
        )
        keys.forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                row.forEach { key ->
                    NumpadKey(key.toString()) { viewModel.appendDigit(key) }
                }
            }
            // This spacer follows every row, including the third, which gives the same 12dp gap
            // above the bottom row built separately below.
            Spacer(Modifier.height(12.dp))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Empty 72dp placeholder that keeps 0 under the middle column; it has no focus border
            // or click handler, so D-pad focus skips it.
            Box(modifier = Modifier.size(72.dp))
            NumpadKey("0") { viewModel.appendDigit('0') }
            // Backspace uses the same modifier chain as NumpadKey but shows an icon instead of
            // text, so it is built inline and calls deleteDigit instead of appendDigit.
            Box(
                modifier = TvFocusModifiers.focusBorder(
                    Modifier
                        .size(72.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(ColorPalette.card),
                    RoundedCornerShape(12.dp)
                )
                    .clickable { viewModel.deleteDigit() },
                contentAlignment = Alignment.Center
            ) {
                // Unlike the digit keys, this icon has a content description, so accessibility
                // services can announce the delete action.
                Icon(Icons.AutoMirrored.Filled.Backspace, "Șterge", tint = ColorPalette.primaryMuted, modifier = Modifier.size(24.dp))
            }
        }
    }
}
