package caching;

/** A bounded cache of values by key. */
public interface Cache {
    Object get(Object key);

    void put(Object key, Object value);
}
