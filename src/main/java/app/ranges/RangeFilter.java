/*
 * Decides whether a child lies inside a query's inclusive range, comparing with the query's
 * ordering; a null start or end leaves that side open. indexedFilter is built from the same
 * ordering, and matches does not consult it.
 */
package app.ranges;

import app.changes.QueryOptions;
import app.indexing.IndexedChildFilter;
import app.snapshot.KeyedNode;
import app.snapshot.NodeOrdering;

/** Keeps the children between the query's start and end (each bound optional, inclusive). */
public final class RangeFilter {
    public final Object indexedFilter;
    public final NodeOrdering ordering;
    public final Object startNode;
    public final Object endNode;

    public RangeFilter(QueryOptions params) {
        this.ordering = params.ordering;
        this.indexedFilter = new IndexedChildFilter(params.ordering);
        this.startNode = params.start;
        this.endNode = params.end;
    }

    public boolean matches(KeyedNode node) {
        KeyedNode start = (KeyedNode) startNode;
        KeyedNode end = (KeyedNode) endNode;
        // With key ordering, start "b" and end "d": "b" and "d" pass because compare gives 0, and
        // "e" fails because compare("e", "d") is above 0.
        return (start == null || ordering.compare(start, node) <= 0)
                && (end == null || ordering.compare(node, end) <= 0);
    }
}
