package com.google.android.gms.common.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import androidx.collection.ArrayMap;

/**
 * Builders for small read-only maps and sets. Every result is wrapped unmodifiable, so callers
 * cannot change it.
 */
public final class zzf
{
    /**
     * A repeated key keeps only the later value, leaving a one-entry map.
     */
    public static <K, V> Map<K, V> zza(final K k, final V v, final K k2, final V v2) {
        final Map<K, V> backingMap = zzg(2, false);
        backingMap.put(k, v);
        backingMap.put(k2, v2);
        return (Map<K, V>)Collections.unmodifiableMap((Map<? extends K, ? extends V>)backingMap);
    }
    
    public static <K, V> Map<K, V> zza(final K k, final V v, final K k2, final V v2, final K k3, final V v3, final K k4, final V v4, final K k5, final V v5, final K k6, final V v6) {
        final Map<K, V> backingMap = zzg(6, false);
        backingMap.put(k, v);
        backingMap.put(k2, v2);
        backingMap.put(k3, v3);
        backingMap.put(k4, v4);
        backingMap.put(k5, v5);
        backingMap.put(k6, v6);
        return (Map<K, V>)Collections.unmodifiableMap((Map<? extends K, ? extends V>)backingMap);
    }
    
    public static <T> Set<T> zza(final T t, final T t2, final T t3) {
        final Set<T> backingSet = zzf(3, false);
        backingSet.add(t);
        backingSet.add(t2);
        backingSet.add(t3);
        return (Set<T>)Collections.unmodifiableSet((Set<? extends T>)backingSet);
    }
    
    /**
     * Duplicates collapse, so the set can be smaller than the array. Zero and one elements return
     * the shared empty and singleton sets.
     */
    public static <T> Set<T> zzb(final T... array) {
        switch (array.length) {
            default: {
                final Set<T> backingSet = zzf(array.length, false);
                Collections.addAll(backingSet, array);
                return (Set<T>)Collections.unmodifiableSet((Set<? extends T>)backingSet);
            }
            case 0: {
                return Collections.emptySet();
            }
            case 1: {
                return Collections.singleton(array[0]);
            }
            case 2: {
                final T t = array[0];
                final T t2 = array[1];
                final Set<T> backingSet2 = zzf(2, false);
                backingSet2.add(t);
                backingSet2.add(t2);
                return (Set<T>)Collections.unmodifiableSet((Set<? extends T>)backingSet2);
            }
            case 3: {
                return zza(array[0], array[1], array[2]);
            }
            case 4: {
                final T t3 = array[0];
                final T t4 = array[1];
                final T t5 = array[2];
                final T t6 = array[3];
                final Set<T> backingSet3 = zzf(4, false);
                backingSet3.add(t3);
                backingSet3.add(t4);
                backingSet3.add(t5);
                backingSet3.add(t6);
                return (Set<T>)Collections.unmodifiableSet((Set<? extends T>)backingSet3);
            }
        }
    }
    
    // Small collections use the array-backed set, larger ones a hash set.
    private static <T> Set<T> zzf(final int n, final boolean b) {
        // The cutoff is inclusive: 256 elements still get the array-backed set, 257 a hash set.
        if (n <= 256) {
            return (Set<T>) new zza(n);
        }
        // Load factor 1.0 makes the threshold at least n, so n elements fit without a resize. For
        // example, n = 300 gives a 512-slot table.
        return new HashSet<T>(n, 1.0f);
    }
    
    /**
     * Same 256 cutoff as the set builder, applied to maps.
     */
    private static <K, V> Map<K, V> zzg(final int n, final boolean b) {
        if (n <= 256) {
            return new ArrayMap<K, V>(n);
        }
        return new HashMap<K, V>(n, 1.0f);
    }
}
