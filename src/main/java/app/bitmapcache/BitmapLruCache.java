/*
 * LRU cache whose entries are weighed by the size stored in each CachedBitmap. When an entry
 * leaves the cache, its bitmap, metadata and size are handed to the BitmapCache held in a
 * ValueHolder.
 */
package app.bitmapcache;

import holders.ValueHolder;

import collections.LruCacheBase;

public final class BitmapLruCache extends LruCacheBase {
    public final ValueHolder $cacheListener;

    public BitmapLruCache(int i, ValueHolder valueHolder) {
        super(i);
        this.$cacheListener = valueHolder;
    }

    /**
     * The weight is the size recorded when the CachedBitmap was built, not one measured from the
     * bitmap, so the capacity given to super(i) is in those same units.
     */
    @Override // collections.LruCacheBase
    public final int sizeOf(Object obj, Object obj2) {
        KeyWithExtras keyWithExtras = (KeyWithExtras) obj;
        return ((CachedBitmap) obj2).size;
    }

    @Override // collections.LruCacheBase
    public final void entryRemoved(Object obj, Object obj2, Object obj3) {
        KeyWithExtras keyWithExtras = (KeyWithExtras) obj;
        CachedBitmap cachedBitmap = (CachedBitmap) obj2;
        CachedBitmap cachedBitmap2 = (CachedBitmap) obj3;
        // The holder is read at removal time, so its value must already be a BitmapCache before
        // the first removal.
        ValueHolder valueHolder = this.$cacheListener;
        ((BitmapCache) valueHolder.value).put(keyWithExtras, cachedBitmap.bitmap, cachedBitmap.metadata, cachedBitmap.size);
    }
}
