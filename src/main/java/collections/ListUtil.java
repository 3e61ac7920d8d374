/*
 * Adds arrays or iterables to a collection and removes list items matching a Kotlin predicate;
 * each method returns true only when the collection changed.
 */
package collections;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Small list helpers. */
public final class ListUtil {

    private ListUtil() {
    }

    public static <T> boolean addAll(Collection<T> target, T[] items) {
        return target.addAll(Arrays.asList(items));
    }

    public static <T> boolean appendAll(Iterable<? extends T> source, Collection<T> target) {
        // A Collection goes through one addAll call; any other iterable is added item by item, and
        // the result is true if any single add changed target.
        if (source instanceof Collection) {
            return target.addAll((Collection<? extends T>) source);
        }
        boolean changed = false;
        for (T item : source) {
            changed |= target.add(item);
        }
        return changed;
    }

    /** Removes every item for which the predicate returns true. */
    public static boolean removeMatching(List list, Function1 predicate) {
        boolean removed = false;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // The predicate must return a Boolean; removal goes through the iterator so the loop
            // can go on over the remaining items.
            if ((Boolean) predicate.invoke(it.next())) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }
}
