package refs;

/** A mutable int that a callback can read and write. */
public final class IntHolder {
    public int value;
}
