package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * A java.util.Map whose entries live in arrays (androidx.collection's ArrayMap).
 */
public class ArrayBackedMap<K, V> extends ArrayMap<K, V>
{
    public ArrayBackedMap() {
    }

    public ArrayBackedMap(final int capacity) {
        super(capacity);
    }

    public void putAllFrom(final ArrayBackedMap<? extends K, ? extends V> other) {
        this.putAll((SimpleArrayMap<? extends K, ? extends V>)other);
    }
}
