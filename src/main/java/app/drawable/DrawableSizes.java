/*
 * Turns a drawable's intrinsic pixel dimensions into a packed Compose Size, and keeps a lazily
 * created handler.
 */
package app.drawable;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class DrawableSizes {
    /**
     * Initialized without locking, so the first access should come from one thread.
     */
    public static final Lazy<android.os.Handler> mainHandler = LazyKt.lazy(LazyThreadSafetyMode.NONE, MainHandlerProvider.Companion.getInstance());

    public static final long getIntrinsicSize(android.graphics.drawable.Drawable drawable) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // A negative dimension means no intrinsic size, so 24 by -1 gives NaN by NaN, while 24 by
        // 24 gives 24f by 24f.
        if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
            return SizeKt.Size(intrinsicWidth, intrinsicHeight);
        }
        return SizeKt.Size(Float.NaN, Float.NaN);
    }
}
