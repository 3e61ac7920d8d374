package q9;

import ta.t_2;

/**
 * Builds database nodes (NodeUtilities under its short name): a(value), b(value, priority node);
 * i(selectors) a comparator by the selectors (compareBy); h(stream, cause) closes after a use block.
 */
public final class k_2 {
    private k_2() {
    }

    public static t_2 a(Object value) {
        return new t_2(value, null);
    }

    /** Compares two values, nulls first (compareValues). */
    public static int j(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    /** A comparator that compares by each selector's value in turn (compareBy). */
    @SafeVarargs
    public static <T> java.util.Comparator<T> i(kotlin.jvm.functions.Function1<? super T, ? extends Comparable<?>>... selectors) {
        return kotlin.comparisons.ComparisonsKt.compareBy(selectors);
    }

    /**
     * Closes the stream after a use block (closeFinally): a close failure is added to the block's
     * own failure when there is one, else thrown.
     */
    public static void h(java.io.Closeable closeable, Throwable cause) throws java.io.IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }

    public static t_2 b(Object value, t_2 priority) {
        return new t_2(value, priority == null ? null : priority.a);
    }
}
