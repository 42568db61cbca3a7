/*
 * Immutable pair of an enabled flag and an int level, with EMPTY as the disabled, level-zero
 * value.
 */
package app.cache;

public final class CacheFlags {
    public static final CacheFlags EMPTY = new CacheFlags(false, 0);
    public final boolean enabled;
    public final int level;

    public CacheFlags(boolean enabled, int level) {
        this.enabled = enabled;
        this.level = level;
    }
}
