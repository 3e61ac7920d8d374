package app.snapshot;

import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

/** A node holding one value and no children. */
public final class LeafNode implements DataNode {
    public final Object value;

    public LeafNode(Object value) {
        this.value = value;
    }

    @Override
    public boolean isLeaf() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public DataNode withPriority(DataNode priority) {
        return this;
    }

    @Override
    public DataNode getChild(ChildName key) {
        return BlankNode.EMPTY;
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
        return BlankNode.EMPTY.updateChild(key, child);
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
        return other instanceof LeafNode && Objects.equals(((LeafNode) other).value, value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
