/*
 * Holds the app's fixed dark palette as top-level Compose Color values, with primary and focus
 * names that alias the purple shades so theme code can refer to roles instead of shades.
 */
package com.torratro.player.ui.theme

import androidx.compose.ui.graphics.Color

val DarkBackground = Color(0xFF0A0A12)
val DarkSurface = Color(0xFF0F0F1A)
val darkCard = Color(0xFF161628)
val DarkBorder = Color(0xFF2A2A3F)

val purple500 = Color(0xFFAB47BC)
val Purple400 = Color(0xFFCE93D8)
val Purple600 = Color(0xFF8E24AA)
val Purple700 = Color(0xFF7B1FA2)
val purpleGlow = Color(0xFFE040FB)

/**
 * Each alias shares its purple's value, so changing a purple shade also changes the role built on
 * it.
 */
val primary500 = purple500
val primary400 = Purple400
val primary600 = Purple600
val Primary700 = Purple700
val FocusGlow = purpleGlow

val GradientCyan = Color(0xFF19DCEA)
val GradientPurple = Color(0xFFB22CFF)

val textPrimary = Color(0xFFFFFFFF)
val textSecondary = Color(0xFFB0B8C8)
val textMuted = Color(0xFF6B7389)

val LiveRed = Color(0xFFEF4444)
val SuccessGreen = Color(0xFF22C55E)
val WarningYellow = Color(0xFFEAB308)
