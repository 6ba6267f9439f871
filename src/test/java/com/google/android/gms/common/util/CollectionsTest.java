/*
 * Tests CollectionUtils.mapOf and setOf and this package's ArraySet. mapOf takes keys and values
 * in turn, and when a key repeats, the later value wins. setOf drops repeats. Both builders must
 * give results that throw UnsupportedOperationException when changed, including sets of 256 and
 * 257 elements.
 */
package com.google.android.gms.common.util;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CollectionsTest {

    @Test
    public void buildersGiveReadOnlyMapsAndSets() {
        // The key "a" is given twice, so 2 replaces 1. In the same way "c" ends at 6 after 3, 4
        // and 5.
        Map<String, Integer> two = CollectionUtils.mapOf("a", 1, "a", 2);
        assertEquals(Map.of("a", 2), two);
        assertThrows(UnsupportedOperationException.class, () -> two.put("b", 3));
        assertEquals(Map.of("a", 1, "b", 2, "c", 6), CollectionUtils.mapOf("a", 1, "b", 2, "c", 3, "c", 4, "c", 5, "c", 6));

        assertEquals(Set.of(1, 2), CollectionUtils.setOf(1, 2, 2));
        assertEquals(Set.of(), CollectionUtils.setOf());
        assertEquals(Set.of(1), CollectionUtils.setOf(1));
        assertEquals(Set.of(1, 2), CollectionUtils.setOf(1, 2));
        assertEquals(Set.of(1, 2, 3), CollectionUtils.setOf(1, 2, 3, 3));
        assertEquals(Set.of(1, 2, 3, 4, 5), CollectionUtils.setOf(1, 2, 3, 4, 5, 5));
        // range(257) gives 0 to 256 boxed, all distinct, so the set must hold all 257 values.
        Set<Integer> big = CollectionUtils.setOf(range(257));
        assertEquals(new HashSet<>(Arrays.asList(range(257))), big);
        assertThrows(UnsupportedOperationException.class, () -> big.add(-1));
        assertThrows(UnsupportedOperationException.class, () -> CollectionUtils.setOf(range(256)).add(-1));
    }

    /**
     * Builds the boxed values 0 to n-1 to use as varargs.
     */
    private static Integer[] range(int n) {
        Integer[] values = new Integer[n];
        for (int i = 0; i < n; i++) {
            values[i] = i;
        }
        return values;
    }

    @Test
    public void arraySetAddsRemovesAndMerges() {
        ArraySet<String> set = new ArraySet<>();
        assertTrue(set.add("a"));
        assertFalse(set.add("a"));
        ArraySet<String> other = new ArraySet<>(2);
        other.add("a");
        // addAll gives false when every element is already present, and true once "b" is new.
        assertFalse(set.addAll(other));
        other.add("b");
        assertTrue(set.addAll(other));
        assertTrue(set.addAll(Arrays.asList("c")));
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "c")), new HashSet<>(set));
        assertTrue(set.contains("b"));
        assertTrue(set.remove("b"));
        assertFalse(set.remove("b"));
        assertFalse(set.contains("b"));
        // After the removal the set holds "a" and "c", and retainAll keeps only "c".
        set.retainAll(Arrays.asList("c"));
        assertEquals(Arrays.asList("c"), Arrays.asList(set.toArray()));
        set.clear();
        assertEquals(0, set.size());
    }
}
