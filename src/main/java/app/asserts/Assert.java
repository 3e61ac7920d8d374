/*
 * Throws an AssertionError with a fixed message whenever the condition is false.
 */
package app.asserts;

/** Internal consistency checks. */
public final class Assert {
    private Assert() {
    }

    public static void check(boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed");
        }
    }
}
