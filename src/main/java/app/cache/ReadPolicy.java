package app.cache;

/**
 * Three read options, IGNORE, RESPECT_PERFORMANCE and RESPECT_ALL, that CacheKey stores.
 */
public enum ReadPolicy {
    IGNORE,
    RESPECT_PERFORMANCE,
    RESPECT_ALL;

}
