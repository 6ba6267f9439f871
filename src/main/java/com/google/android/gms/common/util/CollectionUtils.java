/*
 * Builds read-only maps and sets of a known small size. Each builder gets a backing collection
 * from newSet or newMap, fills it in argument order and wraps it. Up to 256 elements the backing
 * collection is an ArraySet or ArrayMap, and above that a HashSet or HashMap. The map builders
 * take keys and values as alternating pairs.
 */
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
public final class CollectionUtils
{
    /**
     * A repeated key keeps only the later value, leaving a one-entry map.
     */
    public static <K, V> Map<K, V> mapOf(final K k, final V v, final K k2, final V v2) {
        final Map<K, V> backingMap = newMap(2, false);
        backingMap.put(k, v);
        backingMap.put(k2, v2);
        return Collections.unmodifiableMap(backingMap);
    }
    
    public static <K, V> Map<K, V> mapOf(final K k, final V v, final K k2, final V v2, final K k3, final V v3, final K k4, final V v4, final K k5, final V v5, final K k6, final V v6) {
        // Later pairs overwrite earlier ones with an equal key, so six pairs with two equal keys
        // give five entries.
        final Map<K, V> backingMap = newMap(6, false);
        backingMap.put(k, v);
        backingMap.put(k2, v2);
        backingMap.put(k3, v3);
        backingMap.put(k4, v4);
        backingMap.put(k5, v5);
        backingMap.put(k6, v6);
        return Collections.unmodifiableMap(backingMap);
    }
    
    public static <T> Set<T> setOf(final T t, final T t2, final T t3) {
        // Equal arguments collapse, so three equal arguments give a one-element set.
        final Set<T> backingSet = newSet(3, false);
        backingSet.add(t);
        backingSet.add(t2);
        backingSet.add(t3);
        return Collections.unmodifiableSet(backingSet);
    }
    
    /**
     * Duplicates collapse, so the set can be smaller than the array. Zero and one elements return
     * the shared empty and singleton sets.
     */
    public static <T> Set<T> setOf(final T... array) {
        switch (array.length) {
            default: {
                // Five or more elements land here; 300 elements, say, pass the 256 cutoff and get
                // a hash set.
                final Set<T> backingSet = newSet(array.length, false);
                Collections.addAll(backingSet, array);
                return Collections.unmodifiableSet(backingSet);
            }
            case 0: {
                return Collections.emptySet();
            }
            case 1: {
                return Collections.singleton(array[0]);
            }
            case 2: {
                final Set<T> backingSet = newSet(2, false);
                backingSet.add(array[0]);
                backingSet.add(array[1]);
                return Collections.unmodifiableSet(backingSet);
            }
            case 3: {
                // Three elements reach the three-argument overload, not this method again, because
                // Java prefers the fixed-arity signature over the varargs one.
                return setOf(array[0], array[1], array[2]);
            }
            case 4: {
                final Set<T> backingSet = newSet(4, false);
                backingSet.add(array[0]);
                backingSet.add(array[1]);
                backingSet.add(array[2]);
                backingSet.add(array[3]);
                return Collections.unmodifiableSet(backingSet);
            }
        }
    }
    
    // Small collections use the array-backed set, larger ones a hash set.
    private static <T> Set<T> newSet(final int n, final boolean b) {
        // The cutoff is inclusive: 256 elements still get the array-backed set, 257 a hash set.
        if (n <= 256) {
            // The array-backed set keeps its entries in sorted hash arrays and finds them by
            // binary search, which stays cheap only while n is small.
            return new ArraySet<T>(n);
        }
        // Load factor 1.0 makes the threshold at least n, so n elements fit without a resize. For
        // example, n = 300 gives a 512-slot table.
        return new HashSet<T>(n, 1.0f);
    }
    
    /**
     * Same 256 cutoff as the set builder, applied to maps.
     */
    private static <K, V> Map<K, V> newMap(final int n, final boolean b) {
        if (n <= 256) {
            return new ArrayMap<K, V>(n);
        }
        // Load factor 1.0 sizes the table so that n entries fit without a rehash, as in newSet.
        return new HashMap<K, V>(n, 1.0f);
    }
}
