package app.series

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Bottom breathing room after the last season/episode. */
internal val SpacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(24.dp))
}
