/*
 * Copies palette colors into static longs, read once when the object loads. barContent and
 * onSurface hold the same value, as do iconTint and iconColor. A Java caller rebuilds each Color
 * from its packed bits.
 */
package shared

import com.torratro.player.ui.theme.TorratroColors

/**
 * The palette as Java callers read it: static packed Color values (Java has no aliased import and
 * cannot read a Color property as a field). Kotlin callers import TorratroColors as ColorPalette.
 */
object ColorPalette {
    /**
     * toLong() reinterprets the packed ULong bits; the values are not ARGB ints.
     */
    @JvmField val barBackground = TorratroColors.surface.value.toLong()
    @JvmField val barContent = TorratroColors.onSurface.value.toLong()
    @JvmField val onSurface = TorratroColors.onSurface.value.toLong()
    @JvmField val primary = TorratroColors.primary.value.toLong()
    @JvmField val error = TorratroColors.error.value.toLong()
    @JvmField val iconTint = TorratroColors.textPrimary.value.toLong()
    @JvmField val iconColor = TorratroColors.textPrimary.value.toLong()
}
