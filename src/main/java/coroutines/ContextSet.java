package coroutines;

import kotlin.jvm.functions.Function2;

import app.dashboard.ContextOps;

/**
 * A coroutine context: a set of elements, at most one per key. plus merges two contexts so the
 * right one's elements replace those with the same key and an interceptor stays outermost.
 */
public interface ContextSet {

    /** The element with this key, or null. */
    ContextElement get(Object key);

    /** This context without the element of this key. */
    ContextSet minusKey(Object key);

    /** Folds the elements, outermost last, into the initial value. */
    Object fold(Object initial, Function2 operation);

    default ContextSet plus(ContextSet context) {
        if (context == EmptyContext.INSTANCE) {
            return this;
        }
        return (ContextSet) context.fold(this, ContextOps.CONTEXT_MINUS);
    }
}
