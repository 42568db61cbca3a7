package app.series

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.browse.tvFocusBorder

/** The url for an image load, or null when there is none to load. */
internal fun imageUrlOrNull(url: String?): String? = url?.takeIf { it.isNotBlank() }

/** The app's focus look (5% larger, 2 dp border) in the given colour. */
internal fun Modifier.focusBorder(shape: Shape, color: Color): Modifier = tvFocusBorder(1.05f, shape, 2.dp, color, null, false)
