/*
 * Holds the shared state for the app: a list of listeners, a replaceable cache and a replaceable
 * store. The constructor starts with an in-memory store and an LRU cache built with 16, then
 * registers a StateListener bound to this holder with the given context.
 */
package app.state;

import java.util.ArrayList;

import observers.StateListener;
import r9.u_2;

public final class StateHolder {
    public final ArrayList listeners;
    public volatile caching.Cache cache;
    public volatile storage.Store store;

    public StateHolder(context.Context2 context2) {
        storage.MemoryStore store = new storage.MemoryStore();
        lru.LruCache2 cache = new lru.LruCache2(16);
        this.store = store;
        this.listeners = new ArrayList();
        this.cache = cache;
        StateListener listener = new StateListener(this);
        ((u_2) context2).a(listener);
    }
}
