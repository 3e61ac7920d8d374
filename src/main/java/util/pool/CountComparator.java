package util.pool;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders keys by the count a map holds for them (a missing key counts 0): mode 0 ascending, any
 * other mode descending, so the most frequent colours come first.
 */
public final class CountComparator implements Comparator<Object> {
    public final Map counts;
    public final int mode;

    public CountComparator(Map counts, int mode) {
        this.counts = counts;
        this.mode = mode;
    }

    private int countOf(Object key) {
        Object value = this.counts.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    @Override
    public int compare(Object a, Object b) {
        int result = Integer.compare(countOf(a), countOf(b));
        return this.mode == 0 ? result : -result;
    }
}
