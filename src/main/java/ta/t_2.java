package ta;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A database node under its short name: a plain value (a, null for none; a map holds the
 * children's plain values by key) and its priority (b). Iterating gives the children in key order.
 */
public final class t_2 implements Iterable<q_2> {
    public final Object a;
    public final Object b;

    public t_2(Object value, Object priority) {
        this.a = value;
        this.b = priority;
    }

    /** Whether this is a plain value with no children (isLeafNode). */
    public boolean o() {
        return a != null && !(a instanceof Map);
    }

    /** The child under key; the empty node when there is none (getImmediateChild). */
    public t_2 D(c_2 key) {
        if (a instanceof Map) {
            Object child = ((Map<?, ?>) a).get(key.a);
            if (child != null) {
                return new t_2(child, null);
            }
        }
        return k_2.e;
    }

    /** The node at path below this one (getChild). */
    public t_2 j(la.g_2 path) {
        t_2 node = this;
        for (String key : path.keys()) {
            node = node.D(new c_2(key));
        }
        return node;
    }

    /** This node with the child under key set to node; a node with no value removes it (updateImmediateChild). */
    public t_2 G(c_2 key, t_2 node) {
        Map<Object, Object> children = new LinkedHashMap<>();
        if (a instanceof Map) {
            children.putAll((Map<?, ?>) a);
        }
        if (node.a == null) {
            children.remove(key.a);
        } else {
            children.put(key.a, node.a);
        }
        return new t_2(children.isEmpty() ? null : children, b);
    }

    @Override
    public Iterator<q_2> iterator() {
        List<q_2> children = new ArrayList<>();
        if (a instanceof Map) {
            for (Map.Entry<?, ?> child : new TreeMap<Object, Object>((Map<?, ?>) a).entrySet()) {
                children.add(new q_2(new c_2(String.valueOf(child.getKey())), new t_2(child.getValue(), null)));
            }
        }
        return children.iterator();
    }
}
