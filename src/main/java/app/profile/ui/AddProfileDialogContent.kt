/*
 * Renders the body of a profile-creation form: a single-line name field, then an eight-cell avatar
 * picker laid out as two rows of four. Both values live in state objects owned by the caller.
 * Typing writes nameState and tapping a cell writes that cell's index into selectedIndex. Each
 * recomposition reads them back to draw the field text, the highlighted border and the check
 * badge. The function only edits that state and does no saving or validation itself.
 */
package app.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.browse.tvFocusBorder

@Composable
private fun AddProfileDialogContent(nameState: MutableState<String>, selectedIndex: MutableIntState) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Every keystroke replaces nameState.value with the whole new text, so the caller's state
        // is the only copy of the name; Words capitalization asks the keyboard to capitalize each
        // word.
        OutlinedTextField(
            value = nameState.value,
            onValueChange = { nameState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Nume") },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = TextPrimaryColor,
                unfocusedTextColor = TextPrimaryColor,
                cursorColor = AccentColor,
                focusedBorderColor = AccentColor,
                unfocusedBorderColor = BorderColor
            )
        )

        Text("Alege avatar:", fontSize = 13.sp, color = TextMutedColor)

        // Avatar grid: two rows of four, index = row * 4 + column
        Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each cell's flat index is row * 4 + col, so this first row yields indices 0 to
                // 3.
                repeat(4) { col ->
                    val index = 0 * 4 + col
                    // Only an exact match marks a cell, so a selectedIndex outside 0..7 leaves
                    // every cell unmarked.
                    val selected = selectedIndex.intValue == index

                    // weight(1f) shares the row width equally among four cells and aspectRatio(1f)
                    // makes each one square; clipping before clickable keeps the ripple inside the
                    // rounded corners.
                    Box(modifier = Modifier.weight(1f).aspectRatio(1f)
                        .clip(RoundedCornerShape(10.dp))
                        .then(if (selected) Modifier.border(2.dp, ActiveColor, RoundedCornerShape(10.dp)) else Modifier.border(1.dp, BorderColor, RoundedCornerShape(10.dp)))
                        .tvFocusBorder(shape = RoundedCornerShape(10.dp))
                        .clickable { selectedIndex.intValue = index }
                        , contentAlignment = Alignment.Center) {
                        // AvatarCanvas gets the same index that a tap stores, so the picture shown
                        // and the saved choice stay in step.
                        AvatarCanvas(index, 56.dp)
                        if (selected) {
                            // The badge is an 18 dp ActiveColor circle inset 2 dp from the
                            // bottom-end corner, holding a 12 dp white tick with no content
                            // description.
                            Box(Modifier.align(Alignment.BottomEnd).padding(2.dp).size(18.dp).clip(
                                CircleShape).background(ActiveColor), contentAlignment = Alignment.Center) {
                                Icon(Icons.Default.Check, null, Modifier.size(12.dp), tint = Color.White)
                            }
                        }
                    }
                }
            }
            // This second row repeats the first with row 1, so col 2 gives 1 * 4 + 2 = 6; any
            // styling change must be made in both rows.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                repeat(4) { col ->
                    val index = 1 * 4 + col
                    val selected = selectedIndex.intValue == index

                    Box(modifier = Modifier.weight(1f).aspectRatio(1f)
                        .clip(RoundedCornerShape(10.dp))
                        .then(if (selected) Modifier.border(2.dp, ActiveColor, RoundedCornerShape(10.dp)) else Modifier.border(1.dp, BorderColor, RoundedCornerShape(10.dp)))
                        .tvFocusBorder(shape = RoundedCornerShape(10.dp))
                        .clickable { selectedIndex.intValue = index }
                        , contentAlignment = Alignment.Center) {
                        AvatarCanvas(index, 56.dp)
                        if (selected) {
                            Box(Modifier.align(Alignment.BottomEnd).padding(2.dp).size(18.dp).clip(
                                CircleShape).background(ActiveColor), contentAlignment = Alignment.Center) {
                                Icon(Icons.Default.Check, null, Modifier.size(12.dp), tint = Color.White)
                            }
                        }
                    }
                }
            }
        }
    }
}
