/*
 * Folds child updates into an ordered query snapshot: a single child change, a whole replacement
 * snapshot or a priority update each returns the resulting snapshot, and the first two may report
 * child events to the accumulator passed in.
 */
package app.filters;

import androidx.datastore.preferences.protobuf.g0_2;

import app.data.DisposableRef;
import app.indexing.IndexedChildFilter;
import app.snapshot.ChildName;
import app.snapshot.DataNode;
import app.snapshot.NodeOrdering;
import app.snapshot.OrderedNode;

/** Filters the children of a query's snapshot, reporting each change to the accumulator. */
public interface ChildFilter {
    OrderedNode applyChildChange(OrderedNode snap, ChildName key, DataNode newChild, DisposableRef path,
            ChildSource source, g0_2 accumulator);

    OrderedNode applyQueryChanges(OrderedNode oldSnap, OrderedNode newSnap, g0_2 accumulator);

    OrderedNode passThrough(OrderedNode snap, DataNode priority);

    IndexedChildFilter getSource();

    boolean isEnabled();

    NodeOrdering getComparator();
}
