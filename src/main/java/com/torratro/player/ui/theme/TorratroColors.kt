package com.torratro.player.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Repeats the hex values of Color.kt rather than referencing them, so editing one leaves the other
 * unchanged; warning differs from WarningYellow.
 */
object TorratroColors {
    val bgPrimary = Color(0xFF0A0A12)
    val bgSecondary = Color(0xFF0F0F1A)
    val bgCard = Color(0xFF161628)
    val bgElevated = Color(0xFF1F1F38)

    val accent = Color(0xFFAB47BC)
    val accentLight = Color(0xFFCE93D8)
    val accentDark = Color(0xFF7B1FA2)

    val gradientCyan = Color(0xFF19DCEA)
    val gradientPurple = Color(0xFFB22CFF)

    val textPrimary = Color(0xFFFFFFFF)
    val textSecondary = Color(0xFFB0B8C8)
    val textMuted = Color(0xFF6B7389)

    val borderSubtle = Color(0xFF2A2A3F)

    val warning = Color(0xFFF59E0B)
    val danger = Color(0xFFEF4444)
    val success = Color(0xFF22C55E)
}
