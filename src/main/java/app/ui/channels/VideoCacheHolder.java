package app.ui.channels;

import androidx.media3.datasource.cache.SimpleCache;

/**
 * Process-wide holder for one media3 SimpleCache: the field is static and volatile so a cache set
 * on one thread is seen by others, and it stays null until assigned.
 */
public final class VideoCacheHolder {
    public static final VideoCacheHolder INSTANCE = new VideoCacheHolder();
    public static volatile SimpleCache cache;
}
