/*
 * Pairs a child key with its node for iteration and comparison. Equality needs equal keys and
 * equal nodes, and a null node is handled through Objects.equals.
 */
package app.snapshot;

import java.util.Objects;

/** A child node together with its key. */
public final class KeyedNode {
    public final ChildName name;
    public final DataNode node;

    public KeyedNode(ChildName name, DataNode node) {
        this.name = name;
        this.node = node;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyedNode && ((KeyedNode) other).name.equals(name)
                && Objects.equals(((KeyedNode) other).node, node);
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields that equals compares; a null node adds 0.
        return name.hashCode() * 31 + Objects.hashCode(node);
    }
}
