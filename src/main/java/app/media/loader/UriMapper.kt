/*
 * Maps image request data to the type picked by kind: byte arrays to a ByteBuffer, local Uris to a
 * File, an HttpUrl to its String, drawable ids and android.resource Uris to Uris with a numeric
 * resource id, and any other value, taken as a String, to a parsed Uri. A null result means the
 * input does not fit the chosen conversion.
 */
package app.media.loader

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import coil.request.Options
import okhttp3.HttpUrl
import java.io.File
import java.nio.ByteBuffer

class UriMapper(val kind: Int) {

    fun map(data: Any, options: Options): Any? {
        when (kind) {
            0 -> return ByteBuffer.wrap(data as ByteArray)
            1 -> {
                val uri = data as Uri
                if (uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset") return null
                val scheme = uri.scheme
                if (scheme != null && scheme != "file") return null
                val path = uri.path.orEmpty()
                if (!path.startsWith('/') || uri.pathSegments.firstOrNull() == null) return null
                return if (uri.scheme == "file") uri.path?.let { File(it) } else File(uri.toString())
            }
            2 -> return (data as HttpUrl).toString()
            3 -> {
                val drawableResId = data as Int
                return mapDrawableResource(options.context, drawableResId)
            }
            4 -> {
                val uri = data as Uri
                return if (uri.scheme != "android.resource") null else mapAppResource(options.context, uri)
            }
            else -> return Uri.parse(data as String)
        }
    }

    private fun mapDrawableResource(context: Context, resId: Int): Uri? {
        return try {
            val entryName = context.resources.getResourceEntryName(resId)
            entryName?.let { Uri.parse("android.resource://${context.packageName}/$resId") }
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    // Rewrites an android.resource://package/type/name URI to one carrying the numeric resource id.
    private fun mapAppResource(context: Context, data: Uri): Uri? {
        val authority = data.authority
        if (authority.isNullOrBlank() || data.pathSegments.size != 2) return null
        val pkg = data.authority ?: ""
        val res = context.packageManager.getResourcesForApplication(pkg)
        val segments = data.pathSegments
        val resId = res.getIdentifier(segments[1], segments[0], pkg)
        // A zero id means the package has no resource of that type and name, so this throws rather
        // than returning null.
        if (resId == 0) throw IllegalStateException("Invalid android.resource URI: $data")
        return Uri.parse("android.resource://$pkg/$resId")
    }
}
