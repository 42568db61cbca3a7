package app.compose.wrappers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Content of the outlined "Detalii" button: info icon followed by the label. */
val DetailsButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Outlined.Info, null, Modifier.size(15.dp))
    Spacer(Modifier.width(4.dp))
    Text("Detalii", fontSize = 13.sp)
}
