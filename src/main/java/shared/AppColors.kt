/*
 * Exposes two palette text colors as static longs that Java can read; each keeps the packed bits
 * of its Color.
 */
package shared

import com.torratro.player.ui.theme.TorratroColors

/**
 * The palette as Java callers read it under the name AppColors: static packed Color values.
 * Kotlin callers import TorratroColors as AppColors.
 */
object AppColors {
    /**
     * Color.value is a packed ULong; toLong() keeps the same bits, so Color(value.toULong())
     * rebuilds the color.
     */
    @JvmField val textColor = TorratroColors.textPrimary.value.toLong()
    @JvmField val subtextColor = TorratroColors.textSecondary.value.toLong()
}
