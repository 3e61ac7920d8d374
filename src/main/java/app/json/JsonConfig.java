package app.json;

import java.io.IOException;
import java.util.Map;

/**
 * How values are written as JSON (JsonStreamWriter): typeEncoders write a class as an object,
 * valueWriters write a class as a single value, fallback writes any other class; skipNulls leaves
 * out fields whose value is null.
 */
public final class JsonConfig {
    public final Map<Class<?>, ValueEncoder> typeEncoders;
    public final Map<Class<?>, ValueEncoder> valueWriters;
    public final ValueEncoder fallback;
    public final boolean skipNulls;

    public JsonConfig(Map<Class<?>, ValueEncoder> typeEncoders, Map<Class<?>, ValueEncoder> valueWriters,
                      ValueEncoder fallback, boolean skipNulls) {
        this.typeEncoders = typeEncoders;
        this.valueWriters = valueWriters;
        this.fallback = fallback;
        this.skipNulls = skipNulls;
    }

    /** Writes one value through the writer (its fields with add, or one value with writeValue). */
    public interface ValueEncoder {
        void encode(Object value, JsonStreamWriter writer) throws IOException;
    }
}
