package com.badlogic.gdx.utils;

/**
 * Stand-in for libGDX's Array: a resizable ordered array. {@code size} and {@code b} are the same
 * count.
 */
public class Array<T> {
    /** The number of elements. */
    public int size;
    /** size */
    public int b;

    private Object[] items = new Object[16];

    public void add(T value) {
        if (size == items.length) {
            items = java.util.Arrays.copyOf(items, Math.max(8, size * 7 / 4));
        }
        items[size] = value;
        size++;
        b = size;
    }

    /** add */
    public void a(T value) {
        add(value);
    }

    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (index >= size) {
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        }
        return (T) items[index];
    }

    public void set(int index, T value) {
        if (index >= size) {
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        }
        items[index] = value;
    }

    /** set */
    public void p(int index, T value) {
        set(index, value);
    }
}
