/*
 * Rebuilds objects from a Parcel for one of several types, chosen by the creator index fixed at
 * construction. Indices 0 to 13 each map to one type, and any other value falls back to
 * ParcelImpl; newArray uses the same mapping to give typed arrays. Some branches hand the whole
 * parcel to a type's own Parcel constructor. Others build an empty object and fill its fields in a
 * fixed read order. That order must match the order in which the matching type wrote itself.
 */
package app.bitmapcache

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat

import androidx.navigation.k_2
import androidx.recyclerview.widget.e0_2
import androidx.recyclerview.widget.f0
import androidx.recyclerview.widget.v_2
import androidx.versionedparcelable.ParcelImpl

import callback.CallbackInterface
import callback.CallbackParcelable
import callback.CallbackProxy

import popup.PopupSavedState

import result.ActivityResult
import result.IntentSenderRequest

import savedstate.IntSavedState

/** One creator for several parcelable types, chosen by [creator]. */
class ParcelCreator(val creator: Int) : Parcelable.Creator<Any?> {
    /**
     * Reads from the parcel's current position, so each branch must consume exactly the values its
     * type wrote; one extra or missing read shifts every later value.
     */
    override fun createFromParcel(source: Parcel): Any? {
        return when (creator) {
            0 -> {
                // The key comes first, then a count, then that many key/value string pairs; a
                // count of 2 reads four more strings. Any null string makes the !! throw.
                val key = source.readString()!!
                val extrasCount = source.readInt()
                val extras = buildMap { repeat(extrasCount) { put(source.readString()!!, source.readString()!!) } }
                KeyWithExtras(key, extras)
            }
            1 -> {
                // IntSavedState reads its own part first, and version is the int that follows it.
                val input = IntSavedState(source)
                input.version = source.readInt()
                input
            }
            2 -> {
                MediaBrowserCompat.MediaItem(source)
            }
            3 -> {
                var result: Any? = null
                // The platform MediaDescription is parsed first and converted to the compat form;
                // if the platform creator returns null, this branch yields null.
                val description = MediaDescription.CREATOR.createFromParcel(source)
                if (description != null) {
                    val mediaId = android.support.v4.media.a_2.g(description)
                    val title = android.support.v4.media.a_2.i(description)
                    val subtitle = android.support.v4.media.a_2.h(description)
                    val descriptionText = android.support.v4.media.a_2.c(description)
                    val iconBitmap = android.support.v4.media.a_2.e(description)
                    val iconUri = android.support.v4.media.a_2.f(description)
                    var extras: Bundle? = android.support.v4.media.a_2.d(description)
                    if (extras != null) {
                        extras = android.support.v4.media.session.b_2.h0(extras)
                    }
                    // The media URI is looked up only when extras exist; with no extras, the
                    // fallback on the URI line below decides.
                    val mediaUri = if (extras != null) {
                        extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
                    } else {
                        null
                    }
                    if (mediaUri != null) {
                        // Drop the bundle if it only carried the media URI and the null-bundle marker
                        if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            && extras.size() == 2
                        ) {
                            extras = null
                        } else {
                            // A larger bundle keeps its other entries. For example, a bundle with
                            // those two keys plus one more key ends up holding only that one key.
                            extras.remove("android.support.v4.media.description.MEDIA_URI")
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        }
                    }
                    // A URI found in the extras takes precedence; b_2.a is consulted only when
                    // none was found.
                    val compatMediaUri = mediaUri ?: android.support.v4.media.b_2.a(description)
                    val compat = MediaDescriptionCompat(
                        mediaId, title, subtitle, descriptionText,
                        iconBitmap, iconUri, extras, compatMediaUri
                    )
                    result = compat
                    // The platform description is stored on the compat object after construction.
                    compat.j = description
                }
                result
            }
            4 -> MediaMetadataCompat(source)
            // Reads the int before the float, and consumes only these two values.
            5 -> RatingCompat(source.readInt(), source.readFloat())
            6 -> k_2(source)
            7 -> {
                // Reads three ints in order; for the third, only 1 gives true and any other value,
                // such as 2, gives false.
                val state = v_2()
                state.b = source.readInt()
                state.c = source.readInt()
                state.d = source.readInt() == 1
                state
            }
            8 -> {
                val state = e0_2()
                state.b = source.readInt()
                state.c = source.readInt()
                state.e = source.readInt() == 1
                // The array is allocated and read only for a positive count; for zero or a
                // negative count, no ints are consumed and d keeps its constructed value.
                val spanCount = source.readInt()
                if (spanCount > 0) {
                    state.d = IntArray(spanCount)
                    source.readIntArray(state.d)
                }
                state
            }
            9 -> {
                val savedState = f0()
                savedState.b = source.readInt()
                savedState.c = source.readInt()
                // Two length-prefixed int arrays follow, and their lengths are kept in d and f.
                // Lengths 3 and 0, for example, consume three ints for e and none for g.
                val firstArraySize = source.readInt()
                savedState.d = firstArraySize
                if (savedState.d > 0) {
                    savedState.e = IntArray(firstArraySize)
                    source.readIntArray(savedState.e)
                }
                val secondArraySize = source.readInt()
                savedState.f = secondArraySize
                if (savedState.f > 0) {
                    savedState.g = IntArray(secondArraySize)
                    source.readIntArray(savedState.g)
                }
                savedState.i = source.readInt() == 1
                savedState.j = source.readInt() == 1
                savedState.k = source.readInt() == 1
                // The list is read last, after the three flags, using e0_2's class loader to
                // resolve its elements.
                savedState.h = source.readArrayList(e0_2::class.java.classLoader)
                savedState
            }
            10 -> {
                val receiver = CallbackParcelable()
                // A null binder leaves the callback null on the returned receiver.
                val binder = source.readStrongBinder()
                var callback: CallbackInterface? = null
                if (binder != null) {
                    // Use the local implementation when in-process, otherwise wrap the remote binder
                    val local = binder.queryLocalInterface(CallbackInterface.DESCRIPTOR)
                    if (local != null && local is CallbackInterface) {
                        callback = local
                    } else {
                        // The proxy is created first and then given the binder it wraps.
                        val proxy = CallbackProxy()
                        callback = proxy
                        proxy.remote = binder
                    }
                }
                receiver.callback = callback
                receiver
            }
            11 -> {
                // Flags come before a presence marker; the Intent is parsed only when the marker
                // is non-zero, so a marker of 0 gives a null data Intent.
                val flags = source.readInt()
                val data = if (source.readInt() != 0) Intent.CREATOR.createFromParcel(source) else null
                ActivityResult(data, flags)
            }
            12 -> {
                // The IntentSender is required, and the !! throws if it is absent; the Intent may
                // be null, and two ints follow it.
                val str = source.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
                val str2 = source.readParcelable<Intent>(Intent::class.java.classLoader)
                val int2 = source.readInt()
                val int3 = source.readInt()
                IntentSenderRequest(str, str2, int2, int3)
            }
            13 -> {
                val state = PopupSavedState(source)
                // One byte is read after PopupSavedState's own fields; any non-zero byte means
                // expanded.
                state.mIsPopupExpanded = source.readByte() != 0.toByte()
                state
            }
            else -> ParcelImpl(source)
        }
    }

    /**
     * Uses the same index mapping as createFromParcel and returns an all-null array of the
     * requested size.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (creator) {
            0 -> arrayOfNulls<KeyWithExtras>(size)
            1 -> arrayOfNulls<IntSavedState>(size)
            2 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
            3 -> arrayOfNulls<MediaDescriptionCompat>(size)
            4 -> arrayOfNulls<MediaMetadataCompat>(size)
            5 -> arrayOfNulls<RatingCompat>(size)
            6 -> arrayOfNulls<k_2?>(size)
            7 -> arrayOfNulls<v_2>(size)
            8 -> arrayOfNulls<e0_2>(size)
            9 -> arrayOfNulls<f0>(size)
            10 -> arrayOfNulls<CallbackParcelable>(size)
            11 -> arrayOfNulls<ActivityResult>(size)
            12 -> arrayOfNulls<IntentSenderRequest>(size)
            13 -> arrayOfNulls<PopupSavedState>(size)
            else -> arrayOfNulls<ParcelImpl>(size)
        }
    }
}
