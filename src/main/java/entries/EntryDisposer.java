package entries;

import deeplinks.BackStackEntry;

/** Removes a back stack entry from its tracker when disposed. */
public final class EntryDisposer {
    public final EntryTracker tracker;
    public final BackStackEntry entry;

    public EntryDisposer(EntryTracker tracker, BackStackEntry entry) {
        this.tracker = tracker;
        this.entry = entry;
        tracker.track(entry);
    }

    public void dispose() {
        tracker.entries.remove(entry);
    }
}
