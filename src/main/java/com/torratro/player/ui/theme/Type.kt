/*
 * Configures the app's Material 3 text styles, giving each listed role a size, weight, line height
 * and one of the textPrimary, textSecondary or textMuted colors. Roles not set here keep the
 * Material 3 defaults.
 */
package com.torratro.player.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Headlines, titles and labelLarge use textPrimary, and body text fades from textSecondary to
 * textMuted for bodySmall. Line height is font size plus 6 sp, for example 28 sp gives 34 sp,
 * except bodySmall, where 12 sp gives 16 sp.
 */
val TorratroTypography = Typography(
    headlineLarge = TextStyle(color = textPrimary, fontSize = 28.sp, fontWeight = FontWeight.Bold, lineHeight = 34.sp),
    headlineMedium = TextStyle(color = textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp),
    titleLarge = TextStyle(color = textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp),
    titleMedium = TextStyle(color = textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Medium, lineHeight = 22.sp),
    bodyLarge = TextStyle(color = textSecondary, fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp),
    bodyMedium = TextStyle(color = textSecondary, fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp),
    bodySmall = TextStyle(color = textMuted, fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 16.sp),
    labelLarge = TextStyle(color = textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 20.sp),
)
