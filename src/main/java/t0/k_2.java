package t0;

import java.util.ArrayList;

/**
 * A small map kept as parallel lists, read by index as well as by key: e gives a key's index,
 * j the value at an index, i removes at an index.
 */
public class k_2<K, V> {
    private final ArrayList<K> keys = new ArrayList<>();
    private final ArrayList<V> values = new ArrayList<>();

    public V getOrDefault(Object key, V fallback) {
        int index = e(key);
        return index >= 0 ? values.get(index) : fallback;
    }

    public V put(K key, V value) {
        int index = e(key);
        if (index >= 0) {
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        return null;
    }

    public int e(Object key) {
        return keys.indexOf(key);
    }

    public V j(int index) {
        return index >= 0 && index < values.size() ? values.get(index) : null;
    }

    public K h(int index) {
        return keys.get(index);
    }

    public V i(int index) {
        keys.remove(index);
        return values.remove(index);
    }

    /** Removes key and returns its value (null when absent). */
    public V remove(Object key) {
        int index = e(key);
        return index >= 0 ? i(index) : null;
    }

    public int size() {
        return keys.size();
    }

    public void clear() {
        keys.clear();
        values.clear();
    }
}
