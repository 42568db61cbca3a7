/*
 * Contract for a bitmap store keyed by KeyWithExtras that can be looked up, filled and trimmed.
 */
package app.bitmapcache;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapCacheStore {
    BitmapValue lookup(KeyWithExtras keyWithExtras);

    void put(KeyWithExtras keyWithExtras, Bitmap bitmap, Map map);

    void trimToSize(int i);
}
