/*
 * Bold 16sp caption for the delete-PIN button, usable only inside a RowScope such as a button's
 * content.
 */
package parental

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.DeletePinButtonLabel() {
    Text(
        text = "Șterge PIN-ul",
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}
