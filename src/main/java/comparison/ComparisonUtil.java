package comparison;

import java.util.Comparator;

import app.watchface.AppInfo;
import je.TimeUnit2;
import nodes.Node;

/** Comparators, durations and tree nodes. */
public final class ComparisonUtil {
    private ComparisonUtil() {
    }

    /**
     * Orders apps by name (field 0) or package name (any other field), ignoring case; ascending
     * when ascending is true.
     */
    public static Comparator<Object> comparatorOf(int field, boolean ascending) {
        Comparator<Object> comparator = (a, b) -> {
            AppInfo first = (AppInfo) a;
            AppInfo second = (AppInfo) b;
            String x = field == 0 ? first.name : first.packageName;
            String y = field == 0 ? second.name : second.packageName;
            return String.CASE_INSENSITIVE_ORDER.compare(x == null ? "" : x, y == null ? "" : y);
        };
        return ascending ? comparator : comparator.reversed();
    }

    /** A duration of value in unit, held as nanoseconds. */
    public static long toDuration(long value, TimeUnit2 unit) {
        return unit.timeUnit.toNanos(value);
    }

    public static Node toNode(Object value) {
        return value instanceof Node ? (Node) value : new Node(value);
    }
}
