/*
 * Wraps composable content in TorratroTheme, which applies the app's single dark Material 3 color
 * scheme and its typography.
 */
package com.torratro.player.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable

/**
 * Maps palette colors onto Material roles; only this dark scheme is passed, so the system light or
 * dark setting never changes the colors.
 */
private val DarkColorScheme = darkColorScheme(
    primary = purple500,
    onPrimary = textPrimary,
    primaryContainer = Purple700,
    onPrimaryContainer = Purple400,
    secondary = GradientCyan,
    onSecondary = DarkBackground,
    background = DarkBackground,
    onBackground = textPrimary,
    surface = DarkSurface,
    onSurface = textPrimary,
    surfaceVariant = darkCard,
    onSurfaceVariant = textSecondary,
    error = LiveRed,
    onError = textPrimary,
    outline = DarkBorder
)

@Composable
fun TorratroTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = DarkColorScheme,
        typography = TorratroTypography,
        content = content
    )
}
