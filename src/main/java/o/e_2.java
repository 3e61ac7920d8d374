/*
 * Hands each hasNext and next call straight to the wrapped entry iterator, so it yields the same
 * entries in the same order.
 */
package o;

import java.util.Iterator;
import java.util.Map;

/** Walks the entries of an f_2 map. */
public final class e_2 implements Iterator<Map.Entry<Object, Object>> {
    /**
     * remove is not overridden, so it keeps Iterator's default and throws
     * UnsupportedOperationException.
     */
    private final Iterator<Map.Entry<Object, Object>> it;

    public e_2(Iterator<Map.Entry<Object, Object>> it) {
        this.it = it;
    }

    @Override
    public boolean hasNext() {
        return it.hasNext();
    }

    @Override
    public Map.Entry<Object, Object> next() {
        return it.next();
    }
}
