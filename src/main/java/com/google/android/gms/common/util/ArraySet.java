/*
 * Implements a Set on top of an ArrayMap, storing each element as a key. Every set operation is
 * one map lookup, put or removal. Iteration and size come straight from the map's keys, so the set
 * keeps no state of its own beyond the map.
 */
package com.google.android.gms.common.util;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * Set whose elements are stored as keys of an array-backed map.
 */
@Deprecated
public final class ArraySet<E> extends AbstractSet<E>
{
    /**
     * Each element is stored as both key and value, so membership, iteration and size all come
     * from the map's keys.
     */
    private final ArrayMap<E, E> map;
    
    public ArraySet() {
        this.map = new ArrayMap<E, E>();
    }
    
    public ArraySet(final int n) {
        // n only sizes the map up front; the set still starts empty and can grow past n.
        this.map = new ArrayMap<E, E>(n);
    }
    
    @Override
    public final boolean add(final E t) {
        // Checks before putting so a duplicate leaves the stored element untouched and returns
        // false.
        if (this.map.containsKey(t)) {
            return false;
        }
        this.map.put(t, t);
        return true;
    }
    
    @Override
    public final boolean addAll(final Collection<? extends E> collection) {
        // Another instance is merged map to map. Comparing sizes gives true only if at least one
        // new element arrived.
        if (collection instanceof ArraySet) {
            final ArraySet set = (ArraySet)collection;
            final int size = this.size();
            this.map.putAll((SimpleArrayMap<E, E>)set.map);
            return this.size() > size;
        }
        // Any other collection goes through AbstractSet's inherited loop, which calls add for each
        // element and returns true if any call did.
        return super.addAll(collection);
    }
    
    @Override
    public final void clear() {
        this.map.clear();
    }
    
    @Override
    public final boolean contains(final Object o) {
        return this.map.containsKey(o);
    }
    
    @Override
    public final Iterator<E> iterator() {
        return this.map.keySet().iterator();
    }
    
    @Override
    public final boolean remove(final Object o) {
        // Checking first lets the method report whether o was present; a missing o leaves the map
        // unchanged and returns false.
        if (!this.map.containsKey(o)) {
            return false;
        }
        this.map.remove(o);
        return true;
    }
    
    @Override
    public final int size() {
        return this.map.size();
    }
}
