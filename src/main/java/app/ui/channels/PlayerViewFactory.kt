package app.ui.channels

import android.content.Context
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * Factory (mode 0) and `update` callback for the AndroidView that hosts a
 * [PlayerView]. Both bind the [ExoPlayer] instance to the view.
 */
internal class PlayerViewFactory(
    private val player: ExoPlayer,
    private val mode: Int
) : (Any?) -> Any? {
    /**
     * Mode 0 expects a Context and any other mode expects a PlayerView; any other argument type
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            // factory — here p1 is the Context
            val ctx = p1 as Context
            PlayerView(ctx).apply {
                this.player = this@PlayerViewFactory.player
                // The built-in controller is hidden.
                useController = false
                // FIT keeps the video's aspect ratio inside the full-size frame.
                resizeMode = androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
        }
        else -> {
            // update — here p1 is the View
            val view = p1 as PlayerView
            // Rebinding here lets a reused view pick up a changed player instance.
            view.player = player
            Unit
        }
    }
}
