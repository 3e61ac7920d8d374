package pa;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a value into the plain types the database stores (CustomClassMapper under its short
 * name): maps, lists, text, numbers and booleans are kept (copied), anything else is refused.
 */
public final class b_2 {
    private b_2() {
    }

    public static Object f(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.put(String.valueOf(e.getKey()), f(e.getValue()));
            }
            return out;
        }
        if (value instanceof Iterable) {
            List<Object> out = new ArrayList<>();
            for (Object item : (Iterable<?>) value) {
                out.add(f(item));
            }
            return out;
        }
        throw new ga.c_2("Values of type " + value.getClass().getName() + " cannot be stored");
    }

    /**
     * A stored plain value as the given type (convertToCustomClass): a number becomes the number
     * type asked for (int.class or Integer.class gives an Integer, and so on), null stays null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T b(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                return (T) Integer.valueOf(number.intValue());
            }
            if (type == long.class || type == Long.class) {
                return (T) Long.valueOf(number.longValue());
            }
            if (type == double.class || type == Double.class) {
                return (T) Double.valueOf(number.doubleValue());
            }
            if (type == float.class || type == Float.class) {
                return (T) Float.valueOf(number.floatValue());
            }
        }
        if (type == boolean.class && value instanceof Boolean) {
            return (T) value;
        }
        if (type == String.class && value instanceof String) {
            return (T) value;
        }
        try {
            return type.cast(value);
        } catch (ClassCastException e) {
            throw new ga.c_2("Failed to convert value of type " + value.getClass().getName() + " to " + type.getName());
        }
    }
}
