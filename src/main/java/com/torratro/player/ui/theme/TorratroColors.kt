/*
 * Gathers the palette into one object, with base colors first and then many role names that point
 * back at them, so screens pick a color by purpose while one base value drives every role built on
 * it.
 */
package com.torratro.player.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Base values repeat those in Color.kt as separate constants, except bgElevated, which has no
 * match there, and warning, which differs from WarningYellow.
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

    // The screens also read this palette as ColorPalette and AppColors (aliased imports), under the
    // role names below. Names that differ from another only in case get their own JVM getter name.
    val background = bgPrimary
    val surface = bgSecondary
    val card = bgCard
    val outline = borderSubtle
    val primary = accent
    val secondary = gradientCyan
    val error = danger
    val onSurface = textPrimary
    val text = textPrimary
    val titleText = textPrimary
    val bodyText = textSecondary
    val cancelText = textSecondary
    val mutedText = textMuted
    val textDim = textMuted
    val muted = textMuted
    val unselectedColor = textMuted
    val accentLabel = accentLight
    val primaryMuted = accentLight
    val toggleText = accentLight
    val tabContent = accentLight
    val tabContainer = bgCard
    val button = accentDark
    val buttonContainer = accentDark
    val dot = accent
    val lockTint = accent
    val timeIndicator = danger
    val track = borderSubtle

    /**
     * Gradient stops run cyan, accent, purple; button gradients start at the dark accent and pass
     * through the accent.
     */
    val GradientStart = gradientCyan
    val GradientMiddle = accent
    val GradientEnd = gradientPurple
    val ButtonGradientStart = accentDark
    val ButtonGradientMiddle = accent
    val CardBackground = bgCard
    val OnAccent = textPrimary
    val IconTint = textMuted
    val AccentGlow = Color(0xFFE040FB)
    val Border = borderSubtle
    val Highlight = gradientCyan
    val SurfaceVariant = bgElevated
    /**
     * Without the renamed getters, Accent and accent would both compile to getAccent(), a JVM
     * signature clash; the same holds for each pair below.
     */
    @get:JvmName("getAccentRole") val Accent = accent
    /**
     * Role properties read ones declared above them, because object properties initialize top to
     * bottom and a later one would still be unset when read.
     */
    @get:JvmName("getBackgroundRole") val Background = background
    @get:JvmName("getSurfaceRole") val Surface = surface
    @get:JvmName("getOutlineRole") val Outline = outline
    @get:JvmName("getPrimaryRole") val Primary = primary
    @get:JvmName("getSecondaryRole") val Secondary = secondary
    @get:JvmName("getErrorRole") val Error = error
    @get:JvmName("getTextPrimaryRole") val TextPrimary = textPrimary
    @get:JvmName("getTextSecondaryRole") val TextSecondary = textSecondary
    @get:JvmName("getTextMutedRole") val TextMuted = textMuted
}
