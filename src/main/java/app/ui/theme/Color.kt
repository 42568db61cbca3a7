/*
 * Re-exports theme colours under the names these screens use, so Accent and AccentColor are one
 * value, as are TextSecondary and SecondaryTextColor.
 */
package app.ui.theme

import com.torratro.player.ui.theme.TorratroColors

// The app palette (TorratroColors) under the names these screens import.
val Accent = TorratroColors.accent
val AccentColor = TorratroColors.accent
val MutedIconColor = TorratroColors.textMuted
val SecondaryTextColor = TorratroColors.textSecondary
val TextSecondary = TorratroColors.textSecondary
