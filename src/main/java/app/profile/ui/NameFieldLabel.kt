/*
 * Holds the name label as a composable lambda that Java callers reach as a static field.
 */
package app.profile.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The add-profile dialog's name label (ProfileComposables.nameFieldLabel). */
object NameFieldLabel {
    @JvmField val instance: @Composable () -> Unit = { Text("Nume") }
}
