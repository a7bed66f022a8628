package app.pool;

/**
 * Keeps up to max released objects and hands them back, last released first.
 */
public class ObjectPool {
    public final Object[] pool;
    public int size;

    public ObjectPool(int max) {
        this.pool = new Object[max];
    }

    /**
     * Returns the last released object, or null when the pool is empty.
     */
    public Object acquire() {
        if (this.size == 0) {
            return null;
        }
        this.size--;
        Object obj = this.pool[this.size];
        this.pool[this.size] = null;
        return obj;
    }

    /**
     * Keeps obj and returns true, or returns false when the pool is full.
     */
    public boolean release(Object obj) {
        if (this.size == this.pool.length) {
            return false;
        }
        this.pool[this.size] = obj;
        this.size++;
        return true;
    }
}
