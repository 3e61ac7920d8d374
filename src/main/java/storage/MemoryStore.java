/*
 * Keeps values in a concurrent hash map in memory only, so several threads may call it and nothing
 * outlives the process.
 */
package storage;

import java.util.concurrent.ConcurrentHashMap;

/** A store kept in memory only. */
public final class MemoryStore implements Store {
    /**
     * ConcurrentHashMap rejects null keys and values, so put with a null key or value throws
     * NullPointerException.
     */
    private final ConcurrentHashMap<Object, Object> values = new ConcurrentHashMap<>();

    @Override
    public Object get(Object key) {
        return values.get(key);
    }

    @Override
    public void put(Object key, Object value) {
        values.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        return values.remove(key);
    }
}
