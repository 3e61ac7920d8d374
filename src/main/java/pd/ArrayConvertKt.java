package pd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Collection helpers in the form of Kotlin's collection extensions (toCollection, toList, toSet,
 * joinToString, toByteArray, contains, plus).
 */
public final class ArrayConvertKt {
    private ArrayConvertKt() {
    }

    /** Adds every element of source to destination, in order, and returns destination. */
    public static Collection toCollection(Iterable source, Collection destination) {
        for (Object element : source) {
            destination.add(element);
        }
        return destination;
    }

    public static Collection copyTo(Iterable source, Collection destination) {
        return toCollection(source, destination);
    }

    public static Collection copyInto(Iterable source, Collection destination) {
        return toCollection(source, destination);
    }

    public static List toList(Iterable source) {
        return (List) toCollection(source, new ArrayList());
    }

    /** The distinct elements, in first-seen order. */
    public static Set toSet(Iterable source) {
        return (Set) toCollection(source, new LinkedHashSet());
    }

    public static Set toLinkedSet(Iterable source) {
        return toSet(source);
    }

    public static boolean containsElement(Iterable source, Object element) {
        if (source instanceof Collection) {
            return ((Collection) source).contains(element);
        }
        for (Object item : source) {
            if (item == null ? element == null : item.equals(element)) {
                return true;
            }
        }
        return false;
    }

    /** The elements of first followed by those of second, in a new list. */
    public static ArrayList concat(Iterable first, Iterable second) {
        ArrayList result = new ArrayList();
        toCollection(first, result);
        toCollection(second, result);
        return result;
    }

    public static byte[] toByteArray(Collection bytes) {
        byte[] result = new byte[bytes.size()];
        int i = 0;
        for (Object b : bytes) {
            result[i++] = ((Number) b).byteValue();
        }
        return result;
    }

    /**
     * Kotlin's joinToString with its defaults taken for each argument whose bit is set in mask
     * (1 separator ", ", 2 prefix "", 4 postfix "", 8 no limit, 16 truncated "...", 32 no
     * transform); transform is not supported, so elements are joined by their toString.
     */
    public static String joinToString(Iterable source, CharSequence separator, CharSequence prefix,
            CharSequence postfix, CharSequence truncated, int mask) {
        if ((mask & 1) != 0 || separator == null) {
            separator = ", ";
        }
        if ((mask & 2) != 0 || prefix == null) {
            prefix = "";
        }
        if ((mask & 4) != 0 || postfix == null) {
            postfix = "";
        }
        StringBuilder builder = new StringBuilder(prefix);
        Iterator it = source.iterator();
        boolean first = true;
        while (it.hasNext()) {
            if (!first) {
                builder.append(separator);
            }
            builder.append(String.valueOf(it.next()));
            first = false;
        }
        builder.append(postfix);
        return builder.toString();
    }
}
