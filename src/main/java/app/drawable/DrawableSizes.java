package app.drawable;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;

import app.core.LazyThreadSafetyMode;
import app.render.LazyFactory;

public abstract class DrawableSizes {
    public static final Object defaultSpec = LazyFactory.lazy(LazyThreadSafetyMode.NONE, MainHandlerProvider.instance);

    /**
     * Drawables without an intrinsic size report -1. If either dimension is negative, the result
     * is Size.Unspecified rather than a partial size.
     */
    public static final long getIntrinsicSize(android.graphics.drawable.Drawable drawable) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
            return SizeKt.Size(intrinsicWidth, intrinsicHeight);
        }
        return Size.Companion.getUnspecified_NH_jbRc();
    }
}
