package q9;

import ta.t_2;

/**
 * Builds database nodes (NodeUtilities under its short name): a(value), b(value, priority node);
 * i(selectors) a comparator by the selectors (compareBy).
 */
public final class k_2 {
    private k_2() {
    }

    public static t_2 a(Object value) {
        return new t_2(value, null);
    }

    /** A comparator that compares by each selector's value in turn (compareBy). */
    @SafeVarargs
    public static <T> java.util.Comparator<T> i(kotlin.jvm.functions.Function1<? super T, ? extends Comparable<?>>... selectors) {
        return kotlin.comparisons.ComparisonsKt.compareBy(selectors);
    }

    public static t_2 b(Object value, t_2 priority) {
        return new t_2(value, priority == null ? null : priority.a);
    }
}
