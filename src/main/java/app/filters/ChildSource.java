package app.filters;

import app.snapshot.KeyedNode;
import app.snapshot.NodeOrdering;

/** Gives the child that follows (or precedes, when reverse) a child in the complete data. */
public interface ChildSource {
    KeyedNode nextChild(NodeOrdering ordering, KeyedNode child, boolean reverse);
}
