package scopes;

/** The values that thread-local context elements had before a coroutine took over the thread. */
public final class ContextState {
    public final Object[] values;
    public int index;

    public ContextState(int size) {
        this.values = new Object[size];
    }
}
