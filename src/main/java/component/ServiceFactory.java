package component;

import supply.ValueSource;

/**
 * Supplies the service of a graph: an Object array of the context, the mapped option, the
 * combined values and the two executors, read when asked.
 */
public final class ServiceFactory implements ValueSource {
    public final ValueSource[] sources;
    public final int kind;

    public ServiceFactory(ValueSource context, ValueSource mapper, ValueSource combined, ValueSource executor,
            ValueSource secondExecutor, int kind) {
        this.sources = new ValueSource[] {context, mapper, combined, executor, secondExecutor};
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
