/*
 * Pairs a read policy with a coroutine semaphore whose permit count is the memory argument;
 * equality and hashing look only at the type, so any two CacheKey instances compare equal.
 */
package app.cache;

public final class CacheKey {
    public final ReadPolicy policy;
    public final kotlinx.coroutines.sync.Semaphore memorySize;

    public CacheKey(int memory, ReadPolicy policy) {
        this.policy = policy;
        this.memorySize = kotlinx.coroutines.sync.SemaphoreKt.Semaphore(memory, 0);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof CacheKey;
    }

    @Override
    public final int hashCode() {
        return CacheKey.class.hashCode();
    }
}
