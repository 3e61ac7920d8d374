package pd;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Kotlin's MutableList.sortWith: sorts the list in place with the comparator. */
public final class j_2 {
    private j_2() {
    }

    @SuppressWarnings("unchecked")
    public static void u0(List list, Comparator comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
