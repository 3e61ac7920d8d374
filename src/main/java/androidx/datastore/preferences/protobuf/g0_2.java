/*
 * Collects one update's child changes keyed by child name, merging a later change of the same
 * child into the earlier one. The map keeps the order in which children first changed.
 */
package androidx.datastore.preferences.protobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import app.changes.ChangeType;
import app.changes.ChildChange;
import app.snapshot.ChildName;

/**
 * Under its short name: a holds UTF-8 for the protobuf code; an instance collects the child
 * changes of one update (b), merging several changes of the same child into one.
 */
public final class g0_2 {
    public static final Charset a = StandardCharsets.UTF_8;

    public final Map<ChildName, ChildChange> changes = new LinkedHashMap<>();

    public void b(ChildChange change) {
        ChildName key = change.key;
        ChildChange old = changes.get(key);
        if (old == null) {
            changes.put(key, change);
            return;
        }
        ChangeType oldType = old.type;
        ChangeType newType = change.type;
        if (newType == ChangeType.CHILD_ADDED && oldType == ChangeType.CHILD_REMOVED) {
            // Removed, then added again, becomes one change that carries the new snapshot and, as
            // its old snapshot, the one that was removed.
            changes.put(key, new ChildChange(ChangeType.CHILD_CHANGED, change.snapshot, key, old.snapshot));
        } else if (newType == ChangeType.CHILD_REMOVED && oldType == ChangeType.CHILD_ADDED) {
            // A child added and removed in the same update leaves no entry at all.
            changes.remove(key);
        } else if (newType == ChangeType.CHILD_REMOVED && oldType == ChangeType.CHILD_CHANGED) {
            // Changed, then removed, reports the removal of the snapshot from before the change.
            changes.put(key, new ChildChange(ChangeType.CHILD_REMOVED, old.oldSnapshot, key, null));
        } else if (newType == ChangeType.CHILD_CHANGED && oldType == ChangeType.CHILD_ADDED) {
            // Added, then changed, stays an addition, now with the latest snapshot.
            changes.put(key, new ChildChange(ChangeType.CHILD_ADDED, change.snapshot, key, null));
        } else if (newType == ChangeType.CHILD_CHANGED && oldType == ChangeType.CHILD_CHANGED) {
            changes.put(key, new ChildChange(ChangeType.CHILD_CHANGED, change.snapshot, key, old.oldSnapshot));
        } else {
            // Any other pair throws, for example added twice, removed twice, or removed then
            // changed.
            throw new IllegalStateException("Illegal combination of changes: " + change.type + " occurred after " + oldType);
        }
    }
}
