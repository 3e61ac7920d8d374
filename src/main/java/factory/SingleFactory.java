/*
 * Each get() goes straight to the one wrapped source; kind is stored but get() never reads it.
 */
package factory;

import supply.ValueSource;

/**
 * Supplies the value of its one source.
 */
public final class SingleFactory implements ValueSource {
    public final ValueSource source;
    public final int kind;

    public SingleFactory(ValueSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
