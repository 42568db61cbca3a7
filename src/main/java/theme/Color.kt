/*
 * Declares the splash's two gold tones as literal ARGB colors and republishes two palette colors
 * under Premium names.
 */
package theme

import androidx.compose.ui.graphics.Color
import com.torratro.player.ui.theme.TorratroColors

// The splash's gold accents beside the app palette (TorratroColors).
val PremiumGold = Color(0xFFF5B942)
val PremiumGoldSoft = Color(0xFFFFDE8A)
val PremiumAccent = TorratroColors.accent
val PremiumTextPrimary = TorratroColors.textPrimary
