/*
 * Throws IndexOutOfBoundsException when toIndex exceeds size; toIndex equal to size passes, as an
 * exclusive end index.
 */
package checks;

/** Bounds checks for array copies. */
public final class RangeChecks {
    private RangeChecks() {
    }

    public static void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
