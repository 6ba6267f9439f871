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
        Map<String, Integer> two = zzf.zza("a", 1, "a", 2);
        assertEquals(Map.of("a", 2), two);
        assertThrows(UnsupportedOperationException.class, () -> two.put("b", 3));
        assertEquals(Map.of("a", 1, "b", 2, "c", 6), zzf.zza("a", 1, "b", 2, "c", 3, "c", 4, "c", 5, "c", 6));

        assertEquals(Set.of(1, 2), zzf.zza(1, 2, 2));
        assertEquals(Set.of(), zzf.zzb());
        assertEquals(Set.of(1), zzf.zzb(1));
        assertEquals(Set.of(1, 2), zzf.zzb(1, 2));
        assertEquals(Set.of(1, 2, 3), zzf.zzb(1, 2, 3, 3));
        assertEquals(Set.of(1, 2, 3, 4, 5), zzf.zzb(1, 2, 3, 4, 5, 5));
        Set<Integer> big = zzf.zzb(range(257));
        assertEquals(new HashSet<>(Arrays.asList(range(257))), big);
        assertThrows(UnsupportedOperationException.class, () -> big.add(-1));
        assertThrows(UnsupportedOperationException.class, () -> zzf.zzb(range(256)).add(-1));
    }

    private static Integer[] range(int n) {
        Integer[] values = new Integer[n];
        for (int i = 0; i < n; i++) {
            values[i] = i;
        }
        return values;
    }

    @Test
    public void arraySetAddsRemovesAndMerges() {
        zza<String> set = new zza<>();
        assertTrue(set.add("a"));
        assertFalse(set.add("a"));
        zza<String> other = new zza<>(2);
        other.add("a");
        assertFalse(set.addAll(other));
        other.add("b");
        assertTrue(set.addAll(other));
        assertTrue(set.addAll(Arrays.asList("c")));
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "c")), new HashSet<>(set));
        assertTrue(set.contains("b"));
        assertTrue(set.remove("b"));
        assertFalse(set.remove("b"));
        assertFalse(set.contains("b"));
        set.retainAll(Arrays.asList("c"));
        assertEquals(Arrays.asList("c"), Arrays.asList(set.toArray()));
        set.clear();
        assertEquals(0, set.size());
    }
}
