package pd;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Sorts a list in place with a comparator (Kotlin's MutableList.sortWith). */
public final class ListSorter {

    private ListSorter() {
    }

    public static void sortWith(List list, Comparator comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }

    public static void sort(List list, Comparator comparator) {
        sortWith(list, comparator);
    }
}
