package ta;

/** A database node under its short name: a plain value (a, null for none) and its priority (b). */
public final class t_2 {
    public final Object a;
    public final Object b;

    public t_2(Object value, Object priority) {
        this.a = value;
        this.b = priority;
    }
}
