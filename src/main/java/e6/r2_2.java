package e6;

/** An ad loader of the ads stand-in: a is its holder of the listener (a.a). */
public class r2_2 {
    /** Holds the listener of an ad load. */
    public static class Holder {
        public x_2 a;
    }

    public final Holder a = new Holder();
}
