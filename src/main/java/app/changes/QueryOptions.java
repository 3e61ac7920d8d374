package app.changes;

import app.snapshot.KeyedNode;
import app.snapshot.NodeOrdering;

/** A query's parameters: ordering, optional start and end, and an optional limit and its side. */
public final class QueryOptions {
    public NodeOrdering ordering = NodeOrdering.BY_KEY;
    public KeyedNode start;
    public KeyedNode end;
    public Integer limit;
    public boolean anchoredAtStart = true;

    public boolean hasLimit() {
        return limit != null;
    }

    public boolean isAnchoredAtStart() {
        return anchoredAtStart;
    }
}
