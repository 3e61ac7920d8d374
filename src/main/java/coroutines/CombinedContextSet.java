/*
 * Holds a coroutine context of several elements as a chain: each node pairs one outer element with
 * the rest of the context in left. get walks the chain from the outside in, minusKey rebuilds only
 * the nodes above the removed element, and fold visits the innermost element first.
 */
package coroutines;

import kotlin.jvm.functions.Function2;

import app.dashboard.ContextOps;

/** A context of more than one element: the outer element and the rest of the context (left). */
public final class CombinedContextSet implements ContextSet {
    public final ContextElement element;
    public final ContextSet left;

    public CombinedContextSet(ContextElement element, ContextSet left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public ContextElement get(Object key) {
        ContextSet current = this;
        while (true) {
            CombinedContextSet combined = (CombinedContextSet) current;
            ContextElement found = combined.element.get(key);
            if (found != null) {
                return found;
            }
            current = combined.left;
            if (!(current instanceof CombinedContextSet)) {
                // Once the rest is not a combined node, its own get answers and ends the walk.
                return current.get(key);
            }
        }
    }

    @Override
    public ContextSet minusKey(Object key) {
        if (element.get(key) != null) {
            return left;
        }
        ContextSet newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        // One surviving element needs no wrapper, so it stands alone as the context.
        if (newLeft == EmptyContext.INSTANCE) {
            return element;
        }
        return new CombinedContextSet(element, newLeft);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public String toString() {
        return "[" + fold("", ContextOps.STRING_JOIN) + "]";
    }
}
