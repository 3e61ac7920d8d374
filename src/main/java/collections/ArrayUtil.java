package collections;

import java.util.Objects;

/** Array helpers. */
public final class ArrayUtil {
    private ArrayUtil() {
    }

    /** True when some element equals value (null matches null). */
    public static boolean contains(Object[] array, Object value) {
        for (Object element : array) {
            if (Objects.equals(element, value)) {
                return true;
            }
        }
        return false;
    }
}
