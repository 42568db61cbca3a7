/*
 * Holds a successful load's resulting drawable together with its source, data source,
 * transformations, memory cache key and its sampling and placeholder flags, compared and hashed as
 * one value.
 */
package app.imagerequest

import android.graphics.drawable.Drawable
import app.bitmapcache.KeyWithExtras
import app.cache.DataSource

/**
 * A successful [ImageResult].
 *
 * @param drawable The output drawable.
 * @param source The original [ChannelRowRecomposer].
 */
class SuccessResult internal constructor(
    override val drawable: Drawable,
    override val source: ChannelRowRecomposer,
    val dataSource: DataSource,
    val transformations: KeyWithExtras?,
    val memoryCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean,
) : ImageResult() {


    /**
     * Two results are equal only when all seven properties match, with the drawable judged by its
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult) return false
        if (drawable != other.drawable) return false
        if (source != other.source) return false
        if (dataSource != other.dataSource) return false
        if (transformations != other.transformations) return false
        if (memoryCacheKey != other.memoryCacheKey) return false
        if (isSampled != other.isSampled) return false
        if (isPlaceholderCached != other.isPlaceholderCached) return false
        return true
    }

    /**
     * Uses the same seven properties in the same order as equals, multiplying by 31 at each step
     * and adding 0 for a null transformations or memoryCacheKey.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (transformations?.hashCode() ?: 0)
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }

}
