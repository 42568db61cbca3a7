/*
 * Cache entry with final fields for a bitmap, its metadata map and the size that BitmapLruCache
 * uses as the entry's weight.
 */
package app.bitmapcache;

import android.graphics.Bitmap;

import java.util.Map;

public final class CachedBitmap {
    public final Bitmap bitmap;
    public final Map metadata;
    public final int size;

    public CachedBitmap(Bitmap bitmap, Map map, int i) {
        this.bitmap = bitmap;
        this.metadata = map;
        this.size = i;
    }
}
