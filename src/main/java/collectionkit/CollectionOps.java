/*
 * Static helpers over raw collections: sortedWith copies the input into a new ArrayList through
 * toList and sorts only that copy, while the numeric helpers cast each element to Number, so a
 * non-number element throws ClassCastException and a null element throws NullPointerException.
 */
package collectionkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/** Collection helpers: sorted copies, sums and conversions to arrays. */
public final class CollectionOps {
    private CollectionOps() {
    }

    /** A sorted copy of the elements; the input is left unchanged. The sort is stable. */
    public static List sortedWith(Iterable iterable, Comparator comparator) {
        ArrayList list = toList(iterable);
        list.sort(comparator);
        return list;
    }

    public static float sumOfFloats(Iterable iterable) {
        float sum = 0.0f;
        for (Object value : iterable) {
            // The sum is kept in a float, so many or large values lose precision.
            sum += ((Number) value).floatValue();
        }
        return sum;
    }

    public static ArrayList toList(Iterable iterable) {
        ArrayList list = new ArrayList<>();
        for (Object value : iterable) {
            list.add(value);
        }
        return list;
    }

    public static int[] toIntArray(Collection collection) {
        int[] array = new int[collection.size()];
        int i = 0;
        for (Object value : collection) {
            // intValue truncates, so 2.9 becomes 2; byteValue below keeps only the low 8 bits, so
            // 300 becomes 44.
            array[i++] = ((Number) value).intValue();
        }
        return array;
    }

    public static byte[] toByteArray(Collection collection) {
        byte[] array = new byte[collection.size()];
        int i = 0;
        for (Object value : collection) {
            array[i++] = ((Number) value).byteValue();
        }
        return array;
    }
}
