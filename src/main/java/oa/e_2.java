package oa;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A tree of database nodes by path (ImmutableTree under its short name): a is the node at the
 * tree's root (null for none), b the subtrees by child key (iterable as entries). Read as a map
 * it gives every path that holds a node, relative to the root, in key order.
 */
public final class e_2 extends AbstractMap<la.g_2, ta.t_2> {
    /** Subtrees by child key, in key order; iterating gives the entries. */
    public static final class Children extends TreeMap<ta.c_2, e_2> implements Iterable<Map.Entry<ta.c_2, e_2>> {
        public Children() {
        }

        Children(Map<ta.c_2, e_2> children) {
            super(children);
        }

        @Override
        public Iterator<Map.Entry<ta.c_2, e_2>> iterator() {
            return entrySet().iterator();
        }
    }

    /** The empty tree. */
    public static final e_2 c = new e_2(null, new Children());

    public final ta.t_2 a;
    public final Children b;

    public e_2(ta.t_2 value, Children children) {
        this.a = value;
        this.b = children;
    }

    @Override
    public boolean isEmpty() {
        return a == null && b.isEmpty();
    }

    /** The subtree at path (the empty tree when nothing is there). */
    public e_2 g(la.g_2 path) {
        e_2 tree = this;
        for (String key : path.keys()) {
            tree = tree.b.get(new ta.c_2(key));
            if (tree == null) {
                return c;
            }
        }
        return tree;
    }

    /** This tree with node set at path; whatever was at or below path is replaced. */
    public e_2 set(la.g_2 path, ta.t_2 node) {
        return set(path.keys(), 0, node);
    }

    private e_2 set(List<String> keys, int index, ta.t_2 node) {
        if (index == keys.size()) {
            return new e_2(node, new Children());
        }
        ta.c_2 key = new ta.c_2(keys.get(index));
        e_2 child = b.get(key);
        Children children = new Children(b);
        children.put(key, (child == null ? c : child).set(keys, index + 1, node));
        return new e_2(a, children);
    }

    @Override
    public Set<Map.Entry<la.g_2, ta.t_2>> entrySet() {
        Set<Map.Entry<la.g_2, ta.t_2>> entries = new LinkedHashSet<>();
        collect(new la.g_2(""), entries);
        return entries;
    }

    private void collect(la.g_2 path, Set<Map.Entry<la.g_2, ta.t_2>> entries) {
        if (a != null) {
            entries.add(new AbstractMap.SimpleImmutableEntry<>(path, a));
        }
        for (Map.Entry<ta.c_2, e_2> child : b.entrySet()) {
            child.getValue().collect(path.d(child.getKey()), entries);
        }
    }
}
