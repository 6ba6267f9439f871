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
public final class zza<E> extends AbstractSet<E>
{
    /**
     * Each element is stored as both key and value, so membership, iteration and size all come
     * from the map's keys.
     */
    private final ArrayMap<E, E> zzaJC;
    
    public zza() {
        this.zzaJC = new ArrayMap<E, E>();
    }
    
    public zza(final int n) {
        this.zzaJC = new ArrayMap<E, E>(n);
    }
    
    @Override
    public final boolean add(final E t) {
        // Checks before putting so a duplicate leaves the stored element untouched and returns
        // false.
        if (this.zzaJC.containsKey(t)) {
            return false;
        }
        this.zzaJC.put(t, t);
        return true;
    }
    
    @Override
    public final boolean addAll(final Collection<? extends E> collection) {
        // Another instance is merged map to map. Comparing sizes gives true only if at least one
        // new element arrived.
        if (collection instanceof zza) {
            final zza set = (zza)collection;
            final int size = this.size();
            this.zzaJC.putAll((SimpleArrayMap<E, E>)set.zzaJC);
            return this.size() > size;
        }
        return super.addAll(collection);
    }
    
    @Override
    public final void clear() {
        this.zzaJC.clear();
    }
    
    @Override
    public final boolean contains(final Object o) {
        return this.zzaJC.containsKey(o);
    }
    
    @Override
    public final Iterator<E> iterator() {
        return this.zzaJC.keySet().iterator();
    }
    
    @Override
    public final boolean remove(final Object o) {
        if (!this.zzaJC.containsKey(o)) {
            return false;
        }
        this.zzaJC.remove(o);
        return true;
    }
    
    @Override
    public final int size() {
        return this.zzaJC.size();
    }
}
