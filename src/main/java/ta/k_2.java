package ta;

/** Holds the empty database node (EmptyNode under its short name): e, with no value and no children. */
public final class k_2 {
    public static final t_2 e = new t_2(null, null);

    private k_2() {
    }
}
