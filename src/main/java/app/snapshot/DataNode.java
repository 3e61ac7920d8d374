package app.snapshot;

import java.util.Iterator;

/** A node of the in-memory database tree: a leaf value, a branch of children, or empty. */
public interface DataNode {
    boolean isLeaf();

    boolean isEmpty();

    DataNode withPriority(DataNode priority);

    DataNode getChild(ChildName key);

    boolean hasChild(ChildName key);

    int childCount();

    /** A copy with the child replaced (an empty node removes it). */
    DataNode updateChild(ChildName key, DataNode child);

    /** The children in key order. */
    Iterator<KeyedNode> iterator();

    /** The children in reverse key order. */
    Iterator<KeyedNode> reverseIterator();
}
