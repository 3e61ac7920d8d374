package ta;

/** One child's key in a database node (ChildKey under its short name): a is its name. */
public final class c_2 implements Comparable<c_2> {
    public final String a;

    public c_2(String key) {
        this.a = key;
    }

    @Override
    public int compareTo(c_2 other) {
        return a.compareTo(other.a);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && ((c_2) other).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a;
    }
}
