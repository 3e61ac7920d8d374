/*
 * A branch of the snapshot tree whose children sit in a TreeMap ordered by ChildName, so iteration
 * follows key string order. updateChild leaves this node as it is and returns a new one built on a
 * copied map. The result collapses to BlankNode.EMPTY when no children remain. A lookup of a
 * missing key gives BlankNode.EMPTY rather than null.
 */
package app.snapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.collections.SortedNodeSet;

/** A node with children, kept sorted by key. */
public final class BranchNode implements DataNode {
    public final SortedNodeSet.NodeMap<ChildName, DataNode> children;

    public BranchNode() {
        this(new TreeMap<>());
    }

    public BranchNode(TreeMap<ChildName, DataNode> children) {
        this.children = new SortedNodeSet.NodeMap<>(children);
    }

    @Override
    public boolean isLeaf() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return children.entries.isEmpty();
    }

    @Override
    public DataNode withPriority(DataNode priority) {
        return this;
    }

    @Override
    public DataNode getChild(ChildName key) {
        DataNode child = children.entries.get(key);
        return child == null ? BlankNode.EMPTY : child;
    }

    @Override
    public boolean hasChild(ChildName key) {
        return children.entries.containsKey(key);
    }

    @Override
    public int childCount() {
        return children.entries.size();
    }

    @Override
    public DataNode updateChild(ChildName key, DataNode child) {
        // The copy is needed because this node, and anyone holding it, must keep seeing the old
        // children.
        TreeMap<ChildName, DataNode> copy = new TreeMap<>(children.entries);
        // An empty child means removal, as DataNode.updateChild requires.
        if (child.isEmpty()) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        // Deleting "a" from a branch holding only "a" yields the shared empty node rather than an
        // empty branch.
        return copy.isEmpty() ? BlankNode.EMPTY : new BranchNode(copy);
    }

    @Override
    public Iterator<KeyedNode> iterator() {
        return named(children.entries).iterator();
    }

    @Override
    public Iterator<KeyedNode> reverseIterator() {
        return named(children.entries.descendingMap()).iterator();
    }

    /**
     * Builds the whole list up front, so the iterator walks a fixed list of KeyedNode pairs made
     * when it was requested.
     */
    private static List<KeyedNode> named(Map<ChildName, DataNode> map) {
        List<KeyedNode> list = new ArrayList<>();
        for (Map.Entry<ChildName, DataNode> entry : map.entrySet()) {
            list.add(new KeyedNode(entry.getKey(), entry.getValue()));
        }
        return list;
    }

    @Override
    public boolean equals(Object other) {
        // Only the children maps are compared; equal maps give equal hashes through the map's
        // hashCode.
        return other instanceof BranchNode && ((BranchNode) other).children.entries.equals(children.entries);
    }

    @Override
    public int hashCode() {
        return children.entries.hashCode();
    }
}
