package ie;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.ranges.IntRange;

/** Byte and int array helpers (slices, appends and copies). Ranges are inclusive at both ends. */
public final class ByteArrayOps {
    private ByteArrayOps() {
    }

    /** array followed by value. */
    public static byte[] append(byte value, byte[] array) {
        byte[] result = Arrays.copyOf(array, array.length + 1);
        result[array.length] = value;
        return result;
    }

    public static byte[] appendByte(byte value, byte[] array) {
        return append(value, array);
    }

    /** first followed by second. */
    public static byte[] concat(byte[] first, byte[] second) {
        byte[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /** The bytes from index from up to, not including, to. */
    public static byte[] copyRange(int from, byte[] array, int to) {
        if (to > array.length) {
            throw new IndexOutOfBoundsException("toIndex (" + to + ") is greater than size (" + array.length + ").");
        }
        return Arrays.copyOfRange(array, from, to);
    }

    public static boolean containsItem(Object[] array, Object item) {
        for (Object element : array) {
            if (element == null ? item == null : element.equals(item)) {
                return true;
            }
        }
        return false;
    }

    /** The bytes in the range as a list; an empty range gives an empty list. */
    public static List<Byte> slice(byte[] array, IntRange range) {
        ArrayList<Byte> list = new ArrayList<>();
        if (range.isEmpty()) {
            return list;
        }
        for (int i = range.getFirst(); i <= range.getLast(); i++) {
            list.add(array[i]);
        }
        return list;
    }

    public static List<Byte> sliceList(byte[] array, IntRange range) {
        return slice(array, range);
    }

    /** The bytes in the range as an array. */
    public static byte[] sliceArray(byte[] array, IntRange range) {
        if (range.isEmpty()) {
            return new byte[0];
        }
        return copyRange(range.getFirst(), array, range.getLast() + 1);
    }

    public static ArrayList<Integer> toArrayList(int[] array) {
        ArrayList<Integer> list = new ArrayList<>(array.length);
        for (int value : array) {
            list.add(value);
        }
        return list;
    }
}
