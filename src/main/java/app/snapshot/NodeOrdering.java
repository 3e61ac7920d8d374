package app.snapshot;

import java.util.Comparator;

/** Orders children; this one orders them by key (a query's orderByKey). */
public class NodeOrdering implements Comparator<KeyedNode> {
    public static final NodeOrdering BY_KEY = new NodeOrdering();

    @Override
    public int compare(KeyedNode a, KeyedNode b) {
        return a.name.compareTo(b.name);
    }
}
