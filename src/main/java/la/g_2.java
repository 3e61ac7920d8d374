package la;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The short name for a Realtime Database path: its keys from the root. b(child) appends a path,
 * h() is the first key, f() compares, g() tells whether this path contains the other.
 */
public final class g_2 implements Comparable<g_2> {
    /** One key of a path; a is its name. */
    public static final class Key {
        public final String a;

        Key(String a) {
            this.a = a;
        }

        @Override
        public String toString() {
            return a;
        }
    }

    private final List<String> keys;
    /** The number of keys. */
    public final int c;

    public g_2(String path) {
        List<String> list = new ArrayList<>();
        for (String key : (path == null ? "" : path).split("/")) {
            if (!key.isEmpty()) {
                list.add(key);
            }
        }
        this.keys = Collections.unmodifiableList(list);
        this.c = list.size();
    }

    private g_2(List<String> keys) {
        this.keys = Collections.unmodifiableList(keys);
        this.c = keys.size();
    }

    /** The path of the one child key. */
    public g_2(ta.c_2 key) {
        this(Collections.singletonList(key.a));
    }

    /** This path and the child key below it. */
    public g_2 d(ta.c_2 key) {
        List<String> list = new ArrayList<>(keys);
        list.add(key.a);
        return new g_2(list);
    }

    /** The keys from the root. */
    public List<String> keys() {
        return keys;
    }

    public g_2 b(g_2 child) {
        List<String> list = new ArrayList<>(keys);
        list.addAll(child.keys);
        return new g_2(list);
    }

    public Key h() {
        return keys.isEmpty() ? null : new Key(keys.get(0));
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public int f(g_2 other) {
        return compareTo(other);
    }

    /** Whether other is this path or below it. */
    public boolean g(g_2 other) {
        return other.keys.size() >= keys.size() && other.keys.subList(0, keys.size()).equals(keys);
    }

    /** The keys joined by "/", without a leading slash (the root is ""). */
    public String asString() {
        return String.join("/", keys);
    }

    @Override
    public int compareTo(g_2 other) {
        int n = Math.min(keys.size(), other.keys.size());
        for (int i = 0; i < n; i++) {
            int c = keys.get(i).compareTo(other.keys.get(i));
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(keys.size(), other.keys.size());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof g_2 && ((g_2) o).keys.equals(keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        return "/" + asString();
    }

}
