/*
 * A growable list kept in an Object array, with add, get and set by index.
 */
package com.badlogic.gdx.utils;

/**
 * Stand-in for libGDX's Array: a resizable ordered array.
 */
public class Array<T> {
    /** The number of elements. */
    public int size;

    private Object[] items = new Object[16];

    public void add(T value) {
        if (size == items.length) {
            items = java.util.Arrays.copyOf(items, Math.max(8, size * 7 / 4));
        }
        items[size] = value;
        size++;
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
}
