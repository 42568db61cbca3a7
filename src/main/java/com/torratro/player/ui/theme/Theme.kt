package com.torratro.player.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable

/**
 * Roles not set here, such as tertiary, keep the darkColorScheme defaults.
 */
private val DarkColorScheme = darkColorScheme(
    primary = Purple500,
    onPrimary = TextPrimary,
    primaryContainer = Purple700,
    onPrimaryContainer = Purple400,
    secondary = GradientCyan,
    onSecondary = DarkBackground,
    background = DarkBackground,
    onBackground = TextPrimary,
    surface = DarkSurface,
    onSurface = TextPrimary,
    surfaceVariant = DarkCard,
    onSurfaceVariant = TextSecondary,
    error = LiveRed,
    onError = TextPrimary,
    outline = DarkBorder
)

@Composable
fun TorratroTheme(content: @Composable () -> Unit) {
    // Always dark: the system light or dark setting is never consulted.
    MaterialTheme(
        colorScheme = DarkColorScheme,
        typography = torratroTypography,
        content = content
    )
}
