package storage;

/** Values kept by key. */
public interface Store {
    Object get(Object key);

    void put(Object key, Object value);

    Object remove(Object key);
}
