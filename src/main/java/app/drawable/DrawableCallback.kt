package app.drawable

import android.graphics.drawable.Drawable

/**
 * Drawable.Callback that reports invalidations to the drawable's state and schedules on the main handler
 */
class DrawableCallback(val state: DrawableState) : Drawable.Callback {
    /**
     * Bumps the invalidation counter and refreshes the intrinsic size
     */
    override fun invalidateDrawable(d: Drawable) {
        // Each invalidation adds one to the counter.
        state.invalidations.value = state.invalidations.value.toInt() + 1
        // An invalidation can change the intrinsic size, so it is read again here.
        state.size.value = DrawableSizes.getIntrinsicSize(state.drawable)
    }
    
    /**
     * Posts the runnable on the main handler at the given time
     */
    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        val handler = DrawableSizes.mainHandler.value as android.os.Handler
        // Both this time and Handler.postAtTime use the uptimeMillis clock.
        handler.postAtTime(what, time)
    }
    
    /**
     * Removes the runnable from the main handler
     */
    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        val handler = DrawableSizes.mainHandler.value as android.os.Handler
        handler.removeCallbacks(what)
    }
}
