package ie;

import java.util.Arrays;

/**
 * Kotlin's array helpers under their short names: X(element, array) the array with the byte
 * appended, Z(first, second) the two arrays joined, V(array, element) the first index of the
 * element or -1, O(items, element) whether the element is among the items.
 */
public final class i_2 {
    private i_2() {
    }

    /** A new array: array followed by element (plus). */
    public static byte[] X(byte element, byte[] array) {
        byte[] result = Arrays.copyOf(array, array.length + 1);
        result[array.length] = element;
        return result;
    }

    /** A new array: first followed by second (plus). */
    public static byte[] Z(byte[] first, byte[] second) {
        byte[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /** The first index of element in array (by equals), or -1 (indexOf). */
    public static int V(Object[] array, Object element) {
        return kotlin.collections.ArraysKt.indexOf(array, element);
    }

    /** Whether element is among items (contains). */
    public static boolean O(Iterable<?> items, Object element) {
        return kotlin.collections.CollectionsKt.contains(items, element);
    }
}
