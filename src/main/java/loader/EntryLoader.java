package loader;

import java.util.Map;

import util.LoadStatus;

/** Loads entries and hands each one, with the load's status, to its listener. */
public final class EntryLoader {
    /** Receives loaded entries. */
    public interface Listener {
        void onEntry(LoadStatus status, Map.Entry entry);
    }

    public final Listener listener;

    public EntryLoader(Listener listener) {
        this.listener = listener;
    }

    public void deliver(LoadStatus status, Map.Entry entry) {
        listener.onEntry(status, entry);
    }
}
