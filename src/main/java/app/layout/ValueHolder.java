package app.layout;

import supply.ValueSource;

/**
 * A ValueSource that always supplies the one instance it was made with.
 */
public final class ValueHolder implements ValueSource {
    public final Object instance;

    private ValueHolder(Object instance) {
        this.instance = instance;
    }

    public static ValueHolder of(Object instance) {
        return new ValueHolder(instance);
    }

    @Override
    public Object get() {
        return instance;
    }
}
