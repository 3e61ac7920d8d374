package arrays;

import java.util.Arrays;
import java.util.Comparator;

/** Kotlin's array functions (kotlin.collections) under the names the Java code calls them by. */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /** Sorts the array in place when it has more than one element. */
    public static <T> void sort(T[] array, Comparator<? super T> comparator) {
        if (array.length > 1) {
            Arrays.sort(array, comparator);
        }
    }

    /** The index of the first element equal to value, or -1. */
    public static <T> int indexOf(T[] array, T value) {
        for (int i = 0; i < array.length; i++) {
            if (value == null ? array[i] == null : value.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }
}
