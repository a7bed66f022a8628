package compat;

import java.util.WeakHashMap;

/**
 * View helper state, keyed weakly by view. ListAutoScroller only reads viewMap, which loads this
 * class before it posts.
 */
public abstract class ViewSupport {
    public static final WeakHashMap<Object, Object> viewMap = new WeakHashMap<>();
}
