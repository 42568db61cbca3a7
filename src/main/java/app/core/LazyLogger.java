/*
 * Creates a java.util.logging Logger for a class name on first request and caches it, using
 * double-checked locking.
 */
package app.core;

import java.util.logging.Logger;

public final class LazyLogger {
    public final String name;
    public volatile Logger logger;
    public final Object lock = new Object();

    public LazyLogger(Class<?> type) {
        this.name = type.getName();
    }

    public final Logger getLogger() {
        Logger logger = this.logger;
        if (logger != null) {
            return logger;
        }
        // The second read under the lock stops two racing threads from both creating a Logger;
        // volatile makes the stored reference visible to the lock-free first read.
        synchronized (this.lock) {
            Logger current = this.logger;
            if (current != null) {
                return current;
            }
            Logger created = Logger.getLogger(this.name);
            this.logger = created;
            return created;
        }
    }
}
