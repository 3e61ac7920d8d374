/*
 * The context with no elements, kept as a single shared instance: lookups find nothing, and
 * removing a key or folding leaves things unchanged.
 */
package coroutines;

import kotlin.jvm.functions.Function2;

/** The context without elements. */
public final class EmptyContext implements ContextSet {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public ContextElement get(Object key) {
        return null;
    }

    @Override
    public ContextSet minusKey(Object key) {
        return this;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return initial;
    }

    /**
     * Adding anything to nothing yields that context as it is, without folding it.
     */
    @Override
    public ContextSet plus(ContextSet context) {
        return context;
    }

    @Override
    public String toString() {
        return "EmptyContext";
    }
}
