package b5;

/**
 * A cached database node (CacheNode under its short name): a() the node, b(key) whether the
 * cache is complete for that child.
 */
public final class y_2 {
    private final ta.t_2 node;
    private final boolean fullyInitialized;
    private final boolean filtered;

    public y_2(ta.t_2 node, boolean fullyInitialized, boolean filtered) {
        this.node = node;
        this.fullyInitialized = fullyInitialized;
        this.filtered = filtered;
    }

    public ta.t_2 a() {
        return node;
    }

    /** Complete when the whole node is loaded unfiltered, or when the child itself is present. */
    public boolean b(ta.c_2 key) {
        return (fullyInitialized && !filtered) || node.D(key).a != null;
    }
}
