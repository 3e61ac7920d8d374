package db;

import java.util.concurrent.ConcurrentHashMap;

/**
 * An in-memory key-value store, one per service graph.
 */
public final class LocalStore {
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public Object get(String key) {
        return values.get(key);
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }
}
