package mapping;

import lookup.ValueLookup;

/** Converts a plain stored value (a number, text, flag) to the type the code wants. */
public final class ValueMapper {

    private ValueMapper() {
    }

    /** The value as the type (Integer.TYPE gives an Integer), or null when it cannot be one. */
    public static Object convert(Object value, Class<?> type) {
        return ValueLookup.convert(value, type);
    }
}
