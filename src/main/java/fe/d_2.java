package fe;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A progression of ints (IntProgression under its short name): from a to b, moving by c (never
 * 0). b is the last value actually reached, so a progression from 0 to 10 by 3 ends at 9. It is
 * empty when c > 0 and a > b, or c < 0 and a < b.
 */
public class d_2 implements Iterable<Integer> {
    public final int a;
    public final int b;
    public final int c;

    public d_2(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.a = start;
        this.b = lastElement(start, endInclusive, step);
        this.c = step;
    }

    /** The last value from start towards end by step (Kotlin's getProgressionLastElement). */
    private static int lastElement(int start, int end, int step) {
        if (step > 0) {
            return start >= end ? end : end - differenceModulo(end, start, step);
        }
        return start <= end ? end : end + differenceModulo(start, end, -step);
    }

    private static int differenceModulo(int x, int y, int m) {
        int a = x % m;
        if (a < 0) a += m;
        int b = y % m;
        if (b < 0) b += m;
        int d = (a - b) % m;
        return d < 0 ? d + m : d;
    }

    public boolean isEmpty() {
        return c > 0 ? a > b : a < b;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            private int next = a;
            private boolean hasNext = !isEmpty();

            @Override
            public boolean hasNext() {
                return hasNext;
            }

            @Override
            public Integer next() {
                if (!hasNext) {
                    throw new NoSuchElementException();
                }
                int value = next;
                if (value == b) {
                    hasNext = false;
                } else {
                    next += c;
                }
                return value;
            }
        };
    }
}
