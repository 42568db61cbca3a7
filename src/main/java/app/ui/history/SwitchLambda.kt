/*
 * Wraps one of several no-argument actions on source as a function value, with kind choosing the
 * action. Kinds 0 and 1 give clamped progress fractions, some kinds make a single call on a view
 * model or the activity, some read a field or return source unchanged, and kind 7 decodes an
 * image. The decode runs BitmapFactory twice on the same source: first for bounds only, then for
 * pixels, using a config, sample size and density ratio worked out from those bounds and the EXIF
 * orientation. It then flips or rotates the result into a BitmapDrawable. After each read of the
 * source, the Throwable held in errorSource.d is thrown if one is present.
 */
package app.ui.history

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import app.ui.channels.ChannelsActions
import app.ui.channels.EpgEntry2
import com.torratro.player.MainActivity
import com.torratro.player.data.api.ContinueWatchingData
import com.torratro.player.ui.epg.EpgViewModel
import com.torratro.player.ui.playlists.PlaylistsViewModel
import com.torratro.player.ui.search.SearchViewModel
import kotlin.math.roundToInt

class SwitchLambda(val source: Any?, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val d = source as HistoryItem
                // A zero or negative duration gives 0f instead of a division; for example,
                // progress 30 of 120 gives 0.25, and progress past the duration clamps to 1.
                if (d.duration > 0) (d.progress.toFloat() / d.duration).coerceIn(0f, 1f) else 0f
            }
            1 -> {
                val data = source as ContinueWatchingData
                (data.progress.toFloat() / data.duration).coerceIn(0f, 1f)
            }
            2 -> {
                val viewModel = source as PlaylistsViewModel
                viewModel.activatePlaylist(null)
                Unit
            }
            3 -> {
                val d = source as SearchViewModel
                d.clear()
                Unit
            }
            4 -> {
                val activity = source as MainActivity
                activity.markBiometricPassed()
            }
            5 -> source
            6 -> {
                val d = source as v0.q_2
                d.o.value
            }
            7 -> {
                val d = source as w0.d_2
                decodeDrawable(d)
            }
            8 -> {
                val actions = source as ChannelsActions
                actions.items
            }
            9 -> {
                val entry = source as EpgEntry2
                entry.progress
            }
            else -> {
                val d = source as EpgViewModel
                d.toggleGridMode()
                Unit
            }
        }
    }

    /**
     * Returns the drawable together with whether sampling or density scaling was applied to it.
     */
    private fun decodeDrawable(d: w0.d_2): w0.f_2 {
        val boundsFactory = BitmapFactory.Options()
        val imageSource = d.a
        val errorSource = Q2.x(imageSource.d())
        val source = android.support.v4.media.session.b_2.i(errorSource)

        // Read only the image bounds from a peeked copy of the stream
        boundsFactory.inJustDecodeBounds = true
        val buffered = android.support.v4.media.session.b_2.i(O2.B_2(source))
        // With inJustDecodeBounds set, this call only fills outWidth, outHeight, outMimeType and
        // outConfig, without allocating pixels; every later choice reads these fields.
        BitmapFactory.decodeStream(O2.g_2(buffered, 1), null, boundsFactory)

        val error = errorSource.d
        if (error != null) throw error

        boundsFactory.inJustDecodeBounds = false

        // Read the EXIF orientation depending on the decoder's policy
        val mimeType = boundsFactory.outMimeType
        // Ordinal 0 skips EXIF and uses w0.g_2.c, ordinal 1 reads EXIF only for MIME types listed
        // in w0.k_2.a, and ordinal 2 always reads it.
        val cacheFlags = when (d.d.ordinal) {
            0 -> w0.g_2.c
            1 -> if (mimeType == null || mimeType !in w0.k_2.a) w0.g_2.c else exifCacheFlags(source)
            2 -> exifCacheFlags(source)
            else -> throw NoWhenBranchMatchedException()
        }

        val thrown = errorSource.d
        if (thrown != null) throw thrown

        boundsFactory.inMutable = false
        val options = d.b
        options.c?.let { boundsFactory.inPreferredColorSpace = it }
        boundsFactory.inPremultiplied = options.h

        val rotation = cacheFlags.b
        var bitmapConfig = options.b
        val isFlipped = cacheFlags.a
        // A flip or rotation later draws this bitmap through a Canvas into a new bitmap of the
        // same config, and a HARDWARE bitmap cannot be drawn into, so a null or HARDWARE request
        // becomes ARGB_8888.
        if ((isFlipped || rotation > 0) && (bitmapConfig == null || bitmapConfig == Bitmap.Config.HARDWARE)) {
            bitmapConfig = Bitmap.Config.ARGB_8888
        }

        // JPEG carries no alpha channel, so when options.g is set, RGB_565 holds the same image in
        // half the memory of ARGB_8888.
        if (options.g && bitmapConfig == Bitmap.Config.ARGB_8888
            && boundsFactory.outMimeType == "image/jpeg") {
            bitmapConfig = Bitmap.Config.RGB_565
        }
        val outConfig = boundsFactory.outConfig
        boundsFactory.inPreferredConfig =
            if (outConfig == Bitmap.Config.RGBA_F16 && bitmapConfig != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else bitmapConfig

        val metadata = imageSource.c()
        val ctx = options.a
        val size = options.d
        // Here no sampling is done, and BitmapFactory scales by the ratio of metadata.a to the
        // screen density instead of toward a target size.
        if (metadata is w0.n_2 && size == G0.g_2.c) {
            boundsFactory.inSampleSize = 1
            boundsFactory.inScaled = true
            boundsFactory.inDensity = metadata.a
            boundsFactory.inTargetDensity = ctx.resources.displayMetrics.densityDpi
        } else {
            val actualWidth = boundsFactory.outWidth
            val actualHeight = boundsFactory.outHeight
            if (actualWidth > 0 && actualHeight > 0) {
                // Sizes are compared against the image as displayed, so 90 and 270 degree
                // rotations swap width and height.
                val srcW = if (rotation == 90 || rotation == 270) actualHeight else actualWidth
                val srcH = if (rotation == 90 || rotation == 270) actualWidth else actualHeight

                val precision = options.e
                val targetWidth = if (size == G0.g_2.c) srcW else I0.e_2.d(size.a, precision)
                val targetHeight = if (size == G0.g_2.c) srcH else I0.e_2.d(size.b, precision)

                // highestOneBit keeps sample sizes at powers of two: 4000x3000 into 1000x1000
                // gives 4 for width and 2 for height, so ordinal 0 picks 2 and ordinal 1 picks 4.
                // A source smaller than the target gives 0, which is then raised to 1.
                val widthSampleSize = Integer.highestOneBit(srcW / targetWidth)
                val heightSampleSize = Integer.highestOneBit(srcH / targetHeight)

                val sampleSize = when (precision.ordinal) {
                    0 -> minOf(widthSampleSize, heightSampleSize)
                    1 -> maxOf(widthSampleSize, heightSampleSize)
                    else -> throw NoWhenBranchMatchedException()
                }
                val outd = maxOf(1, sampleSize)

                boundsFactory.inSampleSize = outd
                val dstDensity = targetWidth / (srcW / outd.toDouble())
                val dstHeightDensity = targetHeight / (srcH / outd.toDouble())

                // Continuing the example, sample 2 leaves 2000x1500 with scales 0.5 and 0.667, and
                // ordinal 0 takes 0.667 so both sides reach the target. Sample 4 gives 1.0 and
                // 1.333, and ordinal 1 takes 1.0.
                var dres = when (precision.ordinal) {
                    0 -> maxOf(dstDensity, dstHeightDensity)
                    1 -> minOf(dstDensity, dstHeightDensity)
                    else -> throw NoWhenBranchMatchedException()
                }

                if (options.f && dres > 1.0) {
                    dres = 1.0
                }

                val dle = dres == 1.0
                boundsFactory.inScaled = !dle
                // BitmapFactory scales by inTargetDensity over inDensity, so pinning one side at
                // Int.MAX_VALUE keeps the most integer precision; a scale of 2/3 gives a target
                // density of 1431655765.
                if (!dle) {
                    if (dres > 1.0) {
                        boundsFactory.inDensity = (Int.MAX_VALUE / dres).roundToInt()
                        boundsFactory.inTargetDensity = Int.MAX_VALUE
                    } else {
                        boundsFactory.inDensity = Int.MAX_VALUE
                        boundsFactory.inTargetDensity = (Int.MAX_VALUE * dres).roundToInt()
                    }
                }
            } else {
                boundsFactory.inSampleSize = 1
                boundsFactory.inScaled = false
            }
        }

        val rawBitmap: Bitmap? = source.use { BitmapFactory.decodeStream(O2.g_2(it, 1), null, boundsFactory) }

        val decodeError = errorSource.d
        if (decodeError != null) throw decodeError

        var decodedBitmap = rawBitmap ?: throw IllegalStateException(
            "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not" +
                " decode the image data read from the input source (e.g. network, disk, or" +
                " memory) as it's not encoded as a valid image format."
        )

        decodedBitmap.density = ctx.resources.displayMetrics.densityDpi

        // Apply the EXIF flip and rotation
        if (isFlipped || rotation > 0) {
            val dstMatrix = Matrix()
            val px = decodedBitmap.width / 2.0f
            val py = decodedBitmap.height / 2.0f

            if (isFlipped) dstMatrix.postScale(-1f, 1f, px, py)
            if (rotation > 0) dstMatrix.postRotate(rotation.toFloat(), px, py)

            val rect = RectF(0f, 0f, decodedBitmap.width.toFloat(), decodedBitmap.height.toFloat())
            dstMatrix.mapRect(rect)
            // Rotating about the centre can move the rect off the origin; for example, a 100x50
            // bitmap turned 90 degrees maps to left 25, top -25, so it is shifted by (-25, 25) to
            // fill the 50x100 output.
            if (rect.left != 0f || rect.top != 0f) {
                dstMatrix.postTranslate(-rect.left, -rect.top)
            }

            val inputWidth = decodedBitmap.width
            val inputHeight = decodedBitmap.height
            val outputWidth = if (rotation == 90 || rotation == 270) inputHeight else inputWidth
            val outputHeight = if (rotation == 90 || rotation == 270) inputWidth else inputHeight

            val bitmapConfig2 = decodedBitmap.config ?: Bitmap.Config.ARGB_8888
            val dstBitmap = Bitmap.createBitmap(outputWidth, outputHeight, bitmapConfig2)

            val canvas = Canvas(dstBitmap)
            canvas.drawBitmap(decodedBitmap, dstMatrix, w0.j_2.a)
            decodedBitmap.recycle()
            decodedBitmap = dstBitmap
        }

        val outDrawable = BitmapDrawable(ctx.resources, decodedBitmap)
        val inSampleSize = boundsFactory.inSampleSize > 1 || boundsFactory.inScaled
        return w0.f_2(outDrawable, inSampleSize)
    }

    /**
     * Returns the flip flag and the rotation in degrees taken from the EXIF orientation tag.
     */
    private fun exifCacheFlags(source: O2.D_2): w0.g_2 {
        // EXIF is read through a wrapped copy of source, as in the bounds pass, so the pixel
        // decode can still read source in full.
        val peeked = android.support.v4.media.session.b_2.i(O2.B_2(source))
        val exif = b0.g_2(w0.h_2(O2.g_2(peeked, 1)))

        val exifOrientation = readOrientation(exif)
        // Values 2, 4, 5 and 7 are mirrored, and 4, 5 and 7 also rotate by 180, 270 and 90, so the
        // flip combines with the degrees below.
        val isFlipped = exifOrientation == 2
            || exifOrientation == 7
            || exifOrientation == 4
            || exifOrientation == 5

        val degrees = when (readOrientation(exif)) {
            3, 4 -> 180
            5, 8 -> 270
            6, 7 -> 90
            else -> 0
        }

        return w0.g_2(isFlipped, degrees)
    }

    // Orientation tag value, 1 when it is missing or not a number
    private fun readOrientation(exif: b0.g_2): Int {
        val attribute = exif.c("Orientation") ?: return 1
        return try {
            attribute.e(exif.f)
        } catch (nfe: NumberFormatException) {
            1
        }
    }
}
