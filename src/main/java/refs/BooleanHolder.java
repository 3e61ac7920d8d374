package refs;

/** A mutable boolean that a screen and its callbacks share (a flag set later, read at click time). */
public final class BooleanHolder implements java.io.Serializable {
    public boolean value;

    public BooleanHolder() {
    }

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
