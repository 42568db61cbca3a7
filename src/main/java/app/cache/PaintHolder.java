package app.cache;

import android.graphics.Paint;

public abstract class PaintHolder {
    /**
     * One instance is shared by every user.
     */
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
}
