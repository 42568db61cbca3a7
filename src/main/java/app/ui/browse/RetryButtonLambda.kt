/*
 * Row-scoped composable content holding a single semibold 16sp "Retry" label, kept as a value so
 * it can be handed straight to a Material button's content slot.
 */
package app.ui.browse

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal val RetryButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        "Retry",
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
    )
}
