package app.data;

import java.util.LinkedHashMap;
import java.util.Map;

import app.state.EntryState;

/** Holds the entries by key; update replaces the entry of the same key. */
public final class StateStore {
    public final Map<String, EntryState> entries = new LinkedHashMap<>();

    public synchronized void update(EntryState state) {
        entries.put(state.key, state);
    }
}
