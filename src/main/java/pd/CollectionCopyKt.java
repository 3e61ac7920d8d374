package pd;

import java.util.Collection;

/** The initial capacity for a list copied from an iterable: its size if it is a collection, else 10. */
public final class CollectionCopyKt {
    private CollectionCopyKt() {
    }

    public static int sizeOrDefault(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }

    public static int sizeHint(Iterable<?> iterable) {
        return sizeOrDefault(iterable);
    }
}
