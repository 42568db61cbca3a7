/*
 * Short aliases for five palette colours; each takes its palette value once, when this file's
 * class first loads.
 */
package app.theme

import com.torratro.player.ui.theme.TorratroColors

// The app palette (TorratroColors) under the names the login backdrop imports.
val Accent = TorratroColors.accent
val BackgroundDeep = TorratroColors.bgPrimary
val BackgroundMid = TorratroColors.bgCard
val Glow = TorratroColors.AccentGlow
val WarmGlow = TorratroColors.warning
