package app.bitmapcache

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * A cache key: a string with extra parameters.
 */
@Parcelize
data class KeyWithExtras(
    val key: String,
    val extras: Map<String, String>
) : Parcelable {
    /**
     * Overrides the data-class default so the output begins with Key, not KeyWithExtras.
     */
    override fun toString(): String = "Key(key=$key, extras=$extras)"
}
