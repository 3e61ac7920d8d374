package collections;

import java.util.AbstractCollection;

/** Kotlin's AbstractCollection base: a read-only collection whose toString names itself "(this Collection)". */
public abstract class BaseCollection<E> extends AbstractCollection<E> {
}
