/*
 * Holds a BitmapCacheStore and a BitmapCache together in two final fields.
 */
package app.bitmapcache;

public final class CachePair {
    public final BitmapCacheStore cache;
    public final BitmapCache listener;

    public CachePair(BitmapCacheStore store, BitmapCache bitmapCache) {
        this.cache = store;
        this.listener = bitmapCache;
    }
}
