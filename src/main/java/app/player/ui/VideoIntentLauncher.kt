/*
 * A no-argument callback that opens a URL in another app. Mode 0, used by the two-argument
 * constructor, shows a chooser of video players and ignores any launch failure. Every other mode
 * starts a plain ACTION_VIEW, and its failures reach the caller.
 */
package app.player.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

class VideoIntentLauncher private constructor(
    private val mode: Int,
    private val ctx: Context,
    private val url: String
) : () -> Unit {
    constructor(ctx: Context, url: String) : this(0, ctx, url)

    constructor(url: String, ctx: Context, mode: Int) : this(mode, ctx, url)

    // Modul 0: ACTION_VIEW video/* printr-un chooser ("Deschide cu..."), erorile sunt ignorate.
    // Celelalte moduri: ACTION_VIEW simplu pe URL.
    override fun invoke() {
        when (mode) {
            0 -> {
                val video = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(Uri.parse(url), "video/*")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // FLAG_ACTIVITY_NEW_TASK on the chooser and the inner intent lets startActivity
                // run from a non-Activity context.
                val chooser = Intent.createChooser(video, "Deschide cu...").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    ctx.startActivity(chooser)
                } catch (videoFailed: Throwable) {
                }
            }
            else -> ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
