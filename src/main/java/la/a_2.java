package la;

import java.util.List;
import java.util.Map;

import ta.t_2;

/**
 * A set of writes at several paths (CompoundWrite under its short name): a the writes as a tree
 * by path (read as a map: each written path and its node). a(path, node) adds a write, l(path)
 * the node a write gives at path, g(path) the writes below path, d(node) applies them to node.
 */
public final class a_2 {
    public final oa.e_2 a;

    private a_2(oa.e_2 writes) {
        this.a = writes;
    }

    public static a_2 h(Map<g_2, t_2> writes) {
        oa.e_2 tree = oa.e_2.c;
        for (Map.Entry<g_2, t_2> write : writes.entrySet()) {
            tree = tree.set(write.getKey(), write.getValue());
        }
        return new a_2(tree);
    }

    /**
     * These writes and node written at path; under a write at or above path (found as l finds it)
     * node goes into that write's node.
     */
    public a_2 a(g_2 path, t_2 node) {
        List<String> keys = path.keys();
        oa.e_2 tree = a;
        g_2 covering = new g_2("");
        for (int i = 0; tree != null; i++) {
            if (tree.a != null) {
                return new a_2(a.set(covering, put(tree.a, keys, i, node)));
            }
            if (i == keys.size()) {
                break;
            }
            ta.c_2 key = new ta.c_2(keys.get(i));
            covering = covering.d(key);
            tree = tree.b.get(key);
        }
        return new a_2(a.set(path, node));
    }

    /** The node at path given by a write at path or above it; null when no write covers path. */
    public t_2 l(g_2 path) {
        oa.e_2 tree = a;
        List<String> keys = path.keys();
        for (int i = 0; ; i++) {
            if (tree.a != null) {
                t_2 node = tree.a;
                for (String key : keys.subList(i, keys.size())) {
                    node = node.D(new ta.c_2(key));
                }
                return node;
            }
            if (i == keys.size()) {
                return null;
            }
            tree = tree.b.get(new ta.c_2(keys.get(i)));
            if (tree == null) {
                return null;
            }
        }
    }

    /** The writes at and below path, relative to it. */
    public a_2 g(g_2 path) {
        t_2 covering = l(path);
        if (covering != null) {
            return new a_2(oa.e_2.c.set(new g_2(""), covering));
        }
        return new a_2(a.g(path));
    }

    /** node with every write applied at its path. */
    public t_2 d(t_2 node) {
        for (Map.Entry<g_2, t_2> write : a.entrySet()) {
            node = put(node, write.getKey().keys(), 0, write.getValue());
        }
        return node;
    }

    private static t_2 put(t_2 node, List<String> keys, int index, t_2 value) {
        if (index == keys.size()) {
            return value;
        }
        ta.c_2 key = new ta.c_2(keys.get(index));
        return node.G(key, put(node.D(key), keys, index + 1, value));
    }
}
