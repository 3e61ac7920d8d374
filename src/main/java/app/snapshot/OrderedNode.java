/*
 * Wraps a DataNode with a NodeOrdering and iterates its children in that order. ensureIndexed runs
 * lazily on the first iteration. For plain key ordering it sets the NO_INDEX marker, so the node's
 * own sorted iterator is reused. Any other ordering copies the children into a TreeMap keyed by
 * that comparator.
 */
package app.snapshot;

import java.util.Iterator;
import java.util.TreeMap;

import app.collections.SortedNodeSet;

/**
 * A node with the ordering its children are read in. sortedChildren is NO_INDEX while the
 * ordering is by key (the node's own order serves); otherwise it is built on first use.
 */
public final class OrderedNode implements Iterable<KeyedNode> {
    public static final SortedNodeSet NO_INDEX = new SortedNodeSet(new SortedNodeSet.NodeMap<>(new TreeMap<>()));

    public final DataNode node;
    public final NodeOrdering ordering;
    public SortedNodeSet sortedChildren;

    public OrderedNode(DataNode node, NodeOrdering ordering, SortedNodeSet sortedChildren) {
        this.node = node;
        this.ordering = ordering;
        this.sortedChildren = sortedChildren;
    }

    public OrderedNode(DataNode node, NodeOrdering ordering) {
        this(node, ordering, null);
    }

    public static OrderedNode from(DataNode node) {
        return new OrderedNode(node, NodeOrdering.BY_KEY);
    }

    public void ensureIndexed() {
        if (sortedChildren != null) {
            return;
        }
        // A plain NodeOrdering instance also orders by key, so it needs no index; only subclasses
        // can order another way.
        if (ordering == NodeOrdering.BY_KEY || ordering.getClass() == NodeOrdering.class) {
            sortedChildren = NO_INDEX;
            return;
        }
        // Children that compare equal under the ordering collapse into a single TreeMap entry.
        TreeMap<KeyedNode, Boolean> sorted = new TreeMap<>(ordering);
        Iterator<KeyedNode> children = node.iterator();
        while (children.hasNext()) {
            sorted.put(children.next(), Boolean.TRUE);
        }
        sortedChildren = new SortedNodeSet(new SortedNodeSet.NodeMap<>(sorted));
    }

    @Override
    public Iterator<KeyedNode> iterator() {
        ensureIndexed();
        // Compared by identity: reaching the marker means key order, which the node's iterator
        // already gives.
        if (sortedChildren == NO_INDEX) {
            return node.iterator();
        }
        return sortedChildren.map.iterator();
    }

    public OrderedNode updateChild(ChildName key, DataNode child) {
        // The new wrapper starts with a null index, so it is rebuilt for the changed children on
        // next use.
        return new OrderedNode(node.updateChild(key, child), ordering);
    }
}
