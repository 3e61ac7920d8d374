package j9;

/** App Check's holder class (under its short name): f is read by the token continuations, whose results do not depend on it. */
public final class c_2 {
    public static int f;

    private c_2() {
    }
}
