package v5;

/**
 * Checks a value before it is written at a database path (the Realtime Database's ValidationPath
 * under its short name): g(value) checks the value's map keys, as oa.m_2.b does.
 */
public final class d_2 {
    public final la.g_2 path;

    public d_2(la.g_2 path) {
        this.path = path;
    }

    public void g(Object value) {
        oa.m_2.b(value);
    }
}
