package app.collections;

import java.util.Iterator;
import java.util.TreeMap;

/** Children sorted by an ordering; map is the sorted map behind it. */
public final class SortedNodeSet {
    /** A sorted map that also iterates backwards and gives its smallest and largest keys. */
    public static final class NodeMap<K, V> {
        public final TreeMap<K, V> entries;

        public NodeMap(TreeMap<K, V> entries) {
            this.entries = entries;
        }

        public K minKey() {
            return entries.isEmpty() ? null : entries.firstKey();
        }

        public K maxKey() {
            return entries.isEmpty() ? null : entries.lastKey();
        }

        public Iterator<K> iterator() {
            return entries.keySet().iterator();
        }

        public Iterator<K> reverseIterator() {
            return entries.descendingKeySet().iterator();
        }
    }

    public final NodeMap map;

    public SortedNodeSet(NodeMap map) {
        this.map = map;
    }
}
