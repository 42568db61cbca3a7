/*
 * Holds the settings for one image request (bitmap config, colour space, a Size2, scaling
 * precision, format flags, disk cache key, headers, tags, parameters and three cache policies) as
 * an immutable value. equals and hashCode cover the same fifteen properties, so instances that
 * compare equal always hash alike and can serve as map or set keys.
 */
package app.imagerequest

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import app.display.Size2
import coil.request.CachePolicy
import coil.size.Scale
import okhttp3.Headers

class RequestOptions internal constructor(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val scale: Size2,
    val precision: Scale,
    val allowRgb565: Boolean,
    val allowHardware: Boolean,
    val premultipliedAlpha: Boolean,
    val diskCacheKey: String?,
    val data: Headers,
    val tags: Tags,
    val parameters: Parameters,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy
) {

    /**
     * Compares field by field and stops at the first difference; the Context is compared too, so
     * options built from different Context objects never compare equal even when every other
     * setting matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestOptions) return false
        if (context != other.context) return false
        if (config != other.config) return false
        if (colorSpace != other.colorSpace) return false
        if (scale != other.scale) return false
        if (precision != other.precision) return false
        if (allowRgb565 != other.allowRgb565) return false
        if (allowHardware != other.allowHardware) return false
        if (premultipliedAlpha != other.premultipliedAlpha) return false
        if (diskCacheKey != other.diskCacheKey) return false
        if (data != other.data) return false
        if (tags != other.tags) return false
        if (parameters != other.parameters) return false
        if (memoryCachePolicy != other.memoryCachePolicy) return false
        if (diskCachePolicy != other.diskCachePolicy) return false
        if (networkCachePolicy != other.networkCachePolicy) return false
        return true
    }

    /**
     * Folds each property in as result = 31 * result + hash, in the same order as equals; a null
     * colorSpace or diskCacheKey adds 0, and each Boolean adds 1231 for true or 1237 for false.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + (colorSpace?.hashCode() ?: 0)
        result = 31 * result + scale.hashCode()
        result = 31 * result + precision.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + premultipliedAlpha.hashCode()
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        // Headers hash by the content hash of their names and values.
        result = 31 * result + data.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + parameters.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        return result
    }
}
