/*
 * Applies child updates to an ordered snapshot without dropping any child, and reports each
 * difference to an accumulator as a removed, added or changed child event. A single-child update
 * compares the old and new child and emits at most one event; a whole-snapshot update diffs every
 * child of the old and new snapshots. Without an accumulator the same snapshots are returned but
 * nothing is reported. Priority updates leave the snapshot unchanged.
 */
package app.indexing;

import androidx.datastore.preferences.protobuf.g0_2;

import java.util.Iterator;

import app.changes.ChangeType;
import app.changes.ChildChange;
import app.data.DisposableRef;
import app.filters.ChildFilter;
import app.filters.ChildSource;
import app.snapshot.ChildName;
import app.snapshot.DataNode;
import app.snapshot.KeyedNode;
import app.snapshot.NodeOrdering;
import app.snapshot.OrderedNode;

/** Keeps every child, reporting added, removed and changed children. */
public final class IndexedChildFilter implements ChildFilter {
    public final NodeOrdering ordering;

    public IndexedChildFilter(NodeOrdering ordering) {
        this.ordering = ordering;
    }

    @Override
    public OrderedNode applyChildChange(OrderedNode snap, ChildName key, DataNode newChild, DisposableRef path,
            ChildSource source, g0_2 accumulator) {
        DataNode oldChild = snap.node.getChild(key);
        // An identical child returns the same snapshot and reports nothing.
        if (oldChild.equals(newChild)) {
            return snap;
        }
        // A null accumulator skips only the reporting; the update below still applies.
        if (accumulator != null) {
            // An empty new child counts as a removal, and the event carries the old child.
            if (newChild.isEmpty()) {
                accumulator.b(new ChildChange(ChangeType.CHILD_REMOVED, OrderedNode.from(oldChild), key, null));
            } else if (oldChild.isEmpty()) {
                accumulator.b(new ChildChange(ChangeType.CHILD_ADDED, OrderedNode.from(newChild), key, null));
            } else {
                // A change carries both the new child and the old one for comparison.
                accumulator.b(new ChildChange(ChangeType.CHILD_CHANGED, OrderedNode.from(newChild), key,
                        OrderedNode.from(oldChild)));
            }
        }
        return snap.updateChild(key, newChild);
    }

    @Override
    public OrderedNode applyQueryChanges(OrderedNode oldSnap, OrderedNode newSnap, g0_2 accumulator) {
        // Without an accumulator no diff is made and the new snapshot is returned as is.
        if (accumulator != null) {
            Iterator<KeyedNode> old = oldSnap.node.iterator();
            // Removals are reported first, then additions and changes in the new snapshot's order:
            // old {a, b} and new {b with another value, c} give removed a, changed b, added c.
            while (old.hasNext()) {
                KeyedNode child = old.next();
                if (!newSnap.node.hasChild(child.name)) {
                    accumulator.b(new ChildChange(ChangeType.CHILD_REMOVED, OrderedNode.from(child.node), child.name, null));
                }
            }
            Iterator<KeyedNode> current = newSnap.node.iterator();
            while (current.hasNext()) {
                KeyedNode child = current.next();
                if (oldSnap.node.hasChild(child.name)) {
                    DataNode oldChild = oldSnap.node.getChild(child.name);
                    // Children present in both with equal values give no event.
                    if (!oldChild.equals(child.node)) {
                        accumulator.b(new ChildChange(ChangeType.CHILD_CHANGED, OrderedNode.from(child.node),
                                child.name, OrderedNode.from(oldChild)));
                    }
                } else {
                    accumulator.b(new ChildChange(ChangeType.CHILD_ADDED, OrderedNode.from(child.node), child.name, null));
                }
            }
        }
        return newSnap;
    }

    @Override
    public OrderedNode passThrough(OrderedNode snap, DataNode priority) {
        // The priority is ignored; the snapshot comes back unchanged.
        return snap;
    }

    @Override
    public IndexedChildFilter getSource() {
        // Returns this filter itself as its source.
        return this;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public NodeOrdering getComparator() {
        return ordering;
    }
}
