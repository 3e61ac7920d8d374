package pd;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's collection helpers under their short names: G0 joins the items into one string
 * (joinToString, where null arguments take the defaults); C0 firstOrNull, D0 getOrNull, Z0 toSet,
 * M0 toList, S0 toCollection.
 */
public final class l_2 {
    private l_2() {
    }

    /** The first element of the list, or null when it is empty (firstOrNull). */
    public static <T> T C0(java.util.List<? extends T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** The element at index, or null when there is none (getOrNull). */
    public static <T> T D0(int index, java.util.List<? extends T> list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** The elements in a new mutable list, in their order (toMutableList). */
    public static <T> java.util.List<T> X0(Iterable<? extends T> items) {
        return M0(items);
    }

    /** The first element of the list; throws NoSuchElementException when it is empty (first). */
    public static <T> T H0(java.util.List<? extends T> list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** The elements in a new list, in their order (toList). */
    public static <T> java.util.List<T> M0(Iterable<? extends T> items) {
        java.util.ArrayList<T> list = new java.util.ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }

    /** Adds the elements to destination, in their order, and returns it (toCollection). */
    public static <T, C extends java.util.Collection<? super T>> C S0(Iterable<? extends T> items, C destination) {
        for (T item : items) {
            destination.add(item);
        }
        return destination;
    }

    /** The elements as a set, in their order (toSet). */
    public static <T> java.util.Set<T> Z0(Iterable<? extends T> items) {
        java.util.LinkedHashSet<T> set = new java.util.LinkedHashSet<>();
        for (T item : items) {
            set.add(item);
        }
        return set;
    }

    /**
     * The items' texts joined by separator, between prefix and postfix; transform, if given, makes
     * each item's text. mask is the Kotlin default-argument mask and is not needed here: a null
     * argument takes its default ("" for prefix and postfix).
     */
    public static String G0(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(items, separator == null ? ", " : separator,
                prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }
}
