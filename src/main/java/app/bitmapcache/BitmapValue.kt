package app.bitmapcache

import android.graphics.Bitmap

/** Contains the bitmap with extra data. */
data class BitmapValue(
    val bitmap: Bitmap,
    val extras: Map<*, *>
) {
    /**
     * Prints as Value(...) instead of the default BitmapValue(...) form.
     */
    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
