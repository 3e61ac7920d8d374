package app.changes;

import app.snapshot.ChildName;
import app.snapshot.OrderedNode;

/** One change of a child: its type, key, new snapshot and (for a change) the old one. */
public final class ChildChange {
    public final ChangeType type;
    public final OrderedNode snapshot;
    public final ChildName key;
    public final OrderedNode oldSnapshot;

    public ChildChange(ChangeType type, OrderedNode snapshot, ChildName key, OrderedNode oldSnapshot) {
        this.type = type;
        this.snapshot = snapshot;
        this.key = key;
        this.oldSnapshot = oldSnapshot;
    }
}
