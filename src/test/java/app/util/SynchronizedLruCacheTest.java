/*
 * Checks the pool's limit and order: it takes twelve objects, refuses a thirteenth, and hands them
 * back newest first until it is empty.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SynchronizedLruCacheTest {
    @Test
    public void releasedObjectsComeBackUpToTwelve() {
        SynchronizedLruCache pool = new SynchronizedLruCache();
        Object[] objects = new Object[12];
        for (int i = 0; i < objects.length; i++) {
            objects[i] = new Object();
            assertTrue(pool.release(objects[i]));
        }
        // A thirteenth release returns false because the pool is full.
        assertFalse(pool.release(new Object()));
        // Objects come back in reverse order of release, and an empty pool returns null.
        for (int i = objects.length - 1; i >= 0; i--) {
            assertSame(objects[i], pool.acquire());
        }
        assertNull(pool.acquire());
    }
}
