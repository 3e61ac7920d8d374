package k7;

/** The measurement runtime: its log (Y), the trigger manager (e0) and the trigger channel (i0). */
public final class q4_2 {
    public final w3_2 Y = new w3_2();
    public e7_2 e0;
    public g5_2 i0;

    /** Checks the part was made before it is used. */
    public static void d(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void c(Object part) {
        d(part);
    }

    public static void b(Object part) {
        d(part);
    }
}
