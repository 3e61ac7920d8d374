package k9;

/** Makes token results from the app's own tokens: a(token) is the successful result for it. */
public final class b_2 {
    private b_2() {
    }

    public static c_2 a(a_2 token) {
        return c_2.a(token);
    }
}
