/*
 * Process-wide holder for one SimpleCache, kept in a volatile static field.
 */
package app.player.ui;

import androidx.media3.datasource.cache.SimpleCache;

public final class CacheHolder {
    public static final CacheHolder INSTANCE = new CacheHolder();
    public static volatile SimpleCache cache;
}
