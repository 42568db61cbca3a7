/*
 * Gives Coil a square target size equal to the display's longer side in pixels, read again on each
 * size() call.
 */
package app.display

import android.content.Context
import coil.size.Dimension
import coil.size.Size
import coil.size.SizeResolver

class ScreenSizeProvider(
    val context: Context
) : SizeResolver {
    override suspend fun size(): Size {
        val metrics = context.resources.displayMetrics
        // A 1080 by 2400 display gives 2400 by 2400 in either orientation.
        val maxDimension = maxOf(metrics.widthPixels, metrics.heightPixels)
        val fractionSizer = Dimension.Pixels(maxDimension)

        return Size(
            width = fractionSizer,
            height = fractionSizer
        )
    }

    override fun equals(other: Any?): Boolean {
        // Resolvers built on the same context are equal, which matches hashCode.
        return this === other ||
            other is ScreenSizeProvider && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}
