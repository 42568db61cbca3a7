package app.cache;

import android.graphics.Paint;

public abstract class PaintHolder {
    /**
     * 3 is ANTI_ALIAS_FLAG (1) | FILTER_BITMAP_FLAG (2). One instance is shared by every user.
     */
    public static final Paint paint = new Paint(3);
}
