package factory;

import supply.ValueSource;

/**
 * Supplies the values of its sources together, in the order given, as an Object array: the two
 * lazy values, the deferred value and the executor.
 */
public final class CombinedFactory implements ValueSource {
    public final ValueSource[] sources;
    public final int kind;

    public CombinedFactory(ValueSource primary, ValueSource secondary, ValueSource deferred, ValueSource executor, int kind) {
        this.sources = new ValueSource[] {primary, secondary, deferred, executor};
        this.kind = kind;
    }

    @Override
    public Object get() {
        Object[] values = new Object[sources.length];
        for (int i = 0; i < sources.length; i++) {
            values[i] = sources[i].get();
        }
        return values;
    }
}
