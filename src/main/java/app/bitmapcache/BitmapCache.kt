/*
 * Holds one backing store whose shape depends on the constructor used, and each method casts it to
 * the shape it needs. put and trimToSize treat it as a map from key to a list of weakly held
 * bitmaps ordered by version, and they drop cleared references periodically. release and acquire
 * treat it as a fixed array used as a stack, where size counts the filled slots. hasMore compares
 * size with the length of a list store.
 */
package app.bitmapcache

import android.graphics.Bitmap
import androidx.recyclerview.widget.G_2
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.LinkedHashMap

class BitmapCache {
    // Backing store; what it holds depends on the constructor used: a map of cache entry lists,
    // a fixed-size pool array, a list that is walked by index, or an array of holders.
    val store: Any

    /**
     * Means a put counter for the map store, the filled-slot count for the array pool, and a
     * cursor for the list store.
     */
    var size = 0

    constructor(mode: Int, marker: Boolean) {
        when (mode) {
            2 -> {
                size = 1
                // Starts with size 1, so hasMore is false for this one-element list.
                store = Collections.singletonList(null)
            }
            else -> store = LinkedHashMap<KeyWithExtras, MutableList<BitmapCacheEntry>>()
        }
    }

    constructor(maxSize: Int) {
        // A pool of size zero could never hold an instance, so it is rejected here.
        require(maxSize > 0) { "The max pool size must be > 0" }
        store = arrayOfNulls<Any>(maxSize)
    }

    constructor(list: ArrayList<*>, mode: Int) {
        if (mode == 2) size = 0
        store = list
    }

    constructor(size: Int, vararg holders: G_2) {
        this.size = size
        store = holders
    }

    @Synchronized
    fun put(
        key: KeyWithExtras,
        bitmap: Bitmap,
        newExtras: Map<Key<*>, Any>,
        newVersion: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val entries = store as LinkedHashMap<KeyWithExtras, MutableList<BitmapCacheEntry>>
        val queue = entries.getOrPut(key) { mutableListOf() }

        val identityHashCode = System.identityHashCode(bitmap)
        val newEntry = BitmapCacheEntry(identityHashCode, WeakReference(bitmap), newExtras, newVersion)

        var inserted = false

        // Keeps each list sorted by descending version: the new entry goes before the first entry
        // whose index is at most newVersion. For example, versions [5, 3] plus version 4 give [5,
        // 4, 3].
        for (i in queue.indices) {
            val entry = queue[i]
            if (newVersion >= entry.index) {
                // The identity hash is checked first, and the reference then confirms it is the
                // same bitmap, so that entry is replaced rather than duplicated.
                if (entry.identityHashCode == identityHashCode && entry.reference?.get() === bitmap) {
                    queue[i] = newEntry
                } else {
                    queue.add(i, newEntry)
                }
                inserted = true
                break
            }
        }

        if (!inserted) {
            queue.add(newEntry)
        }

        // Uses the old value, so the eleventh put since the last trim sees 10 and calls
        // trimToSize, which resets size to 0.
        if (size++ >= 10) {
            trimToSize()
        }
    }

    fun trimToSize() {
        size = 0

        @Suppress("UNCHECKED_CAST")
        val entries = store as LinkedHashMap<KeyWithExtras, MutableList<BitmapCacheEntry>>
        val it = entries.values.iterator()

        while (it.hasNext()) {
            val queue = it.next()

            // An empty list, or a single entry whose bitmap has been collected, removes the key.
            if (queue.size <= 1) {
                if (queue.firstOrNull()?.reference?.get() == null) it.remove()
                continue
            }

            var removedCount = 0

            for (i in 0 until queue.size) {
                // Each removal shifts later entries left, so subtracting removedCount keeps the
                // index on the next unchecked entry.
                if (queue[i - removedCount].reference?.get() == null) {
                    queue.removeAt(i - removedCount)
                    removedCount++
                }
            }

            if (queue.isEmpty()) {
                it.remove()
            }
        }
    }

    val hasMore: Boolean
        get() = size < (store as ArrayList<*>).size

    fun release(instance: Any) {
        @Suppress("UNCHECKED_CAST")
        val pool = store as Array<Any?>
        // Only the first size slots are filled, so the duplicate check scans just those.
        for (i in 0 until size) {
            if (pool[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }

        // When the pool is full, the instance is silently not stored.
        if (size < pool.size) {
            pool[size++] = instance
        }
    }

    fun acquire(): Any? {
        if (size > 0) {
            @Suppress("UNCHECKED_CAST")
            val pool = store as Array<Any?>
            // Takes the top slot (last in, first out) and nulls it so the array does not keep the
            // returned instance.
            return pool[--size].also { pool[size] = null }
        }
        return null
    }
}
