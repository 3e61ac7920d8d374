package cache;

import supply.ValueSource;

/**
 * Wraps a ValueSource so that it is asked once: the first value is kept and supplied to every
 * later caller.
 */
public final class CachedSource implements ValueSource {
    private final ValueSource source;
    private boolean done;
    private Object value;

    private CachedSource(ValueSource source) {
        this.source = source;
    }

    public static ValueSource wrap(ValueSource source) {
        return source instanceof CachedSource ? source : new CachedSource(source);
    }

    @Override
    public synchronized Object get() {
        if (!done) {
            value = source.get();
            done = true;
        }
        return value;
    }
}
