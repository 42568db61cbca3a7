/*
 * Value pairing a bitmap drawable with whether it was served from cache, compared on both fields.
 */
package app.cache;

import android.graphics.drawable.BitmapDrawable;

public final class DrawableResult {
    public final BitmapDrawable drawable;
    public final boolean fromCache;

    public DrawableResult(BitmapDrawable drawable, boolean fromCache) {
        this.drawable = drawable;
        this.fromCache = fromCache;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return result;
        }
        if (o instanceof DrawableResult) {
            DrawableResult other = (DrawableResult) o;
            return this.drawable.equals(other.drawable) && this.fromCache == other.fromCache;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false; for example a drawable hash of
        // 10 with fromCache true gives 10 * 31 + 1231 = 1541.
        return Boolean.hashCode(this.fromCache) + (this.drawable.hashCode() * 31);
    }
}
