package ta;

/**
 * A database index by the value at a child path (PathIndex under its short name): a query ordered
 * by this index sorts the children by the value found at a below each of them.
 */
public final class u_2 {
    public final la.g_2 a;

    public u_2(la.g_2 path) {
        this.a = path;
    }
}
