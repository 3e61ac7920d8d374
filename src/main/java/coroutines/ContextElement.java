package coroutines;

import kotlin.jvm.functions.Function2;

/** One element of a coroutine context, itself a context holding only it. */
public interface ContextElement extends ContextSet {

    Object getKey();

    @Override
    default ContextElement get(Object key) {
        return getKey().equals(key) ? this : null;
    }

    @Override
    default ContextSet minusKey(Object key) {
        return getKey().equals(key) ? EmptyContext.INSTANCE : this;
    }

    @Override
    default Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }
}
