package lru;

import android.util.LruCache;

import caching.Cache;

/** A cache that keeps the most recently used entries, up to a fixed count. */
public final class LruCache2 implements Cache {
    private final LruCache<Object, Object> cache;

    public LruCache2(int maxSize) {
        this.cache = new LruCache<>(maxSize);
    }

    @Override
    public Object get(Object key) {
        return cache.get(key);
    }

    @Override
    public void put(Object key, Object value) {
        cache.put(key, value);
    }
}
