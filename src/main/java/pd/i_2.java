package pd;

import java.util.Collection;

/** Kotlin's collectionSizeOrDefault: the size of a collection, 10 for any other iterable. */
public final class i_2 {
    private i_2() {
    }

    public static int t0(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
