/*
 * Effect cleanup that restores the saved screen orientation and clears MainActivity's
 * isInPlayerScreen flag.
 */
package com.torratro.player.ui.player

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.runtime.DisposableEffectResult
import com.torratro.player.MainActivity

class PlayerScreenOnDispose(
    val activity: Activity?,
    val originalOrientation: Int?
) : DisposableEffectResult {

    /**
     * The flag reset runs even if the orientation call throws, and is skipped when activity is
     * null or is not a MainActivity.
     */
    override fun dispose() {
        try {
            // A null saved orientation becomes SCREEN_ORIENTATION_UNSPECIFIED.
            activity?.setRequestedOrientation(originalOrientation ?: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        } catch (e: Exception) {
            // Restoring the orientation is best effort.
        }
        (activity as? MainActivity)?.isInPlayerScreen = false
    }
}
