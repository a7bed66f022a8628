/*
 * Extends ObjectPool, passing 12 to its constructor, and runs each acquire and release while
 * holding the lock field, so these calls on one instance never overlap.
 */
package app.util;

import app.pool.ObjectPool;

public final class SynchronizedLruCache extends ObjectPool {
    public final Object lock = new Object();

    public SynchronizedLruCache() {
        super(12);
    }

    @Override
    public final Object acquire() {
        synchronized (this.lock) {
            return super.acquire();
        }
    }

    @Override
    public final boolean release(Object obj) {
        synchronized (this.lock) {
            return super.release(obj);
        }
    }
}
