package entries;

import java.util.LinkedHashSet;
import java.util.Set;

import deeplinks.BackStackEntry;

/** Keeps the back stack entries that are in use; each one's disposer takes it out again. */
public final class EntryTracker {
    public final Set<BackStackEntry> entries = new LinkedHashSet<>();

    public void track(BackStackEntry entry) {
        entries.add(entry);
    }
}
