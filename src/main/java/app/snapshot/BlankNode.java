/*
 * The one shared empty node of the snapshot tree. Every query answers "nothing", and updateChild
 * either returns this node or builds a BranchNode.
 */
package app.snapshot;

import java.util.Collections;
import java.util.Iterator;

/** The empty node: no value and no children. */
public final class BlankNode implements DataNode {
    public static final BlankNode EMPTY = new BlankNode();

    private BlankNode() {
    }

    @Override
    public boolean isLeaf() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public DataNode withPriority(DataNode priority) {
        return this;
    }

    @Override
    public DataNode getChild(ChildName key) {
        // Returns itself for any key, so chained lookups down a missing path stay empty instead of
        // producing null.
        return this;
    }

    @Override
    public boolean hasChild(ChildName key) {
        return false;
    }

    @Override
    public int childCount() {
        return 0;
    }

    @Override
    public DataNode updateChild(ChildName key, DataNode child) {
        // An empty child leaves the node empty; otherwise a fresh BranchNode takes the child, so
        // setting "a" to a leaf gives a one-child branch.
        return child.isEmpty() ? this : new BranchNode().updateChild(key, child);
    }

    @Override
    public Iterator<KeyedNode> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public Iterator<KeyedNode> reverseIterator() {
        return Collections.emptyIterator();
    }

    @Override
    public boolean equals(Object other) {
        // Equal to any DataNode reporting isEmpty; hashCode 0 matches the hash of an empty map
        // used by BranchNode.
        return other instanceof DataNode && ((DataNode) other).isEmpty();
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
