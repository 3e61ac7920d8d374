package t0;

import java.util.Arrays;

/**
 * Values kept by long key in key order (a sparse array): d is the number of slots in use, j(i)
 * the value in slot i; removed values are marked e until the array is compacted.
 */
public class e_2<E> {
    public static final Object e = new Object();

    public long[] b = new long[10];
    public Object[] c = new Object[10];
    public int d;
    /** Whether some slots are marked e and wait for g() to compact them. */
    public boolean a;

    public void g(long key, E value) {
        int index = Arrays.binarySearch(b, 0, d, key);
        if (index >= 0) {
            c[index] = value;
            return;
        }
        index = ~index;
        if (d == b.length) {
            b = Arrays.copyOf(b, d * 2);
            c = Arrays.copyOf(c, d * 2);
        }
        System.arraycopy(b, index, b, index + 1, d - index);
        System.arraycopy(c, index, c, index + 1, d - index);
        b[index] = key;
        c[index] = value;
        d++;
    }

    @SuppressWarnings("unchecked")
    public E j(int index) {
        Object value = c[index];
        return value == e ? null : (E) value;
    }

    /** Empties the array. */
    public void c() {
        Arrays.fill(c, 0, d, null);
        d = 0;
        a = false;
    }

    /** Compacts the array: drops the slots marked e, keeping the others in key order. */
    public void g() {
        int kept = 0;
        for (int i = 0; i < d; i++) {
            Object value = c[i];
            if (value != e) {
                if (i != kept) {
                    b[kept] = b[i];
                    c[kept] = value;
                    c[i] = null;
                }
                kept++;
            }
        }
        a = false;
        d = kept;
    }
}
