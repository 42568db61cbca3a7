@file:JvmName("LibraryCalls")

package app.compose.wrappers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// Library calls whose JVM names carry a value-class suffix ("PaddingValues-YgX7TsA") that Java
// source can't spell: the same parameters and defaults under plain names, for the lowered Java
// lambdas (Text and the others are in app.playlists.actions.ComposeJavaCalls).

@Composable
@JvmName("outlinedButtonColors")
fun libraryOutlinedButtonColors(
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    disabledContainerColor: Color = Color.Unspecified,
    disabledContentColor: Color = Color.Unspecified,
): ButtonColors = ButtonDefaults.outlinedButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

@JvmName("PaddingValues")
fun libraryPaddingValues(horizontal: Dp, vertical: Dp): PaddingValues = PaddingValues(horizontal, vertical)
