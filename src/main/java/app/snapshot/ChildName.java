package app.snapshot;

/** The key of a child in a database tree; keys sort as strings. */
public final class ChildName implements Comparable<ChildName> {
    public final String key;

    public ChildName(String key) {
        this.key = key;
    }

    @Override
    public int compareTo(ChildName other) {
        return key.compareTo(other.key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChildName && ((ChildName) other).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
