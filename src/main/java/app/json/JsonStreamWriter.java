/*
 * Writes Java values as JSON through Gson's JsonWriter, one value per writeValue call. writeValue
 * picks a form by testing types in a fixed order: null, numbers, booleans, text, byte arrays as
 * Base64, enums by name, maps as objects, collections and arrays as arrays, and only then the
 * config's encoders by exact class and the fallback. Encoders call back into add and writeValue on
 * this same writer, so nested values recurse through it. finish must be called for the output to
 * reach the Writer.
 */
package app.json;

import android.util.Base64;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Writes values as JSON to a Writer: plain values, maps, collections and arrays itself, other
 * classes through the encoders of a JsonConfig. output is the underlying JSON writer.
 */
public final class JsonStreamWriter {
    public final JsonWriter output;
    private final Map<Class<?>, JsonConfig.ValueEncoder> typeEncoders;
    private final Map<Class<?>, JsonConfig.ValueEncoder> valueWriters;
    private final JsonConfig.ValueEncoder fallback;
    private final boolean skipNulls;

    public JsonStreamWriter(Writer writer, Map<Class<?>, JsonConfig.ValueEncoder> typeEncoders,
                            Map<Class<?>, JsonConfig.ValueEncoder> valueWriters, JsonConfig.ValueEncoder fallback,
                            boolean skipNulls) {
        this.output = new JsonWriter(writer);
        this.typeEncoders = typeEncoders;
        this.valueWriters = valueWriters;
        this.fallback = fallback;
        this.skipNulls = skipNulls;
    }

    /** Writes a field of the object being written (left out when null and skipNulls is set). */
    public JsonStreamWriter add(String name, Object value) throws IOException {
        // The name is skipped as well, so no "name": null pair appears; without skipNulls,
        // writeValue writes the null.
        if (value == null && skipNulls) {
            return this;
        }
        output.name(name);
        return writeValue(value);
    }

    public JsonStreamWriter writeValue(Object value) throws IOException {
        if (value == null) {
            output.nullValue();
        } else if (value instanceof Number) {
            output.value((Number) value);
        } else if (value instanceof Boolean) {
            output.value((Boolean) value);
        } else if (value instanceof CharSequence || value instanceof Character) {
            output.value(value.toString());
        } else if (value instanceof byte[]) {
            // NO_WRAP keeps the text on one line; for example bytes {1, 2, 3} become "AQID".
            output.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        } else if (value instanceof Enum) {
            output.value(((Enum<?>) value).name());
        } else if (value instanceof Map) {
            output.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys pass through String.valueOf, so a null key becomes the name "null", and two
                // keys with the same text give the same name twice. Going through add means null
                // values follow skipNulls.
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            output.endObject();
        } else if (value instanceof Collection) {
            output.beginArray();
            for (Object item : (Collection<?>) value) {
                writeValue(item);
            }
            output.endArray();
        } else if (value.getClass().isArray()) {
            output.beginArray();
            // Reflection covers primitive arrays such as int[]; byte[] never reaches here, since
            // it was written as Base64 above.
            for (int i = 0, n = Array.getLength(value); i < n; i++) {
                writeValue(Array.get(value, i));
            }
            output.endArray();
        } else if (typeEncoders.containsKey(value.getClass())) {
            output.beginObject();
            typeEncoders.get(value.getClass()).encode(value, this);
            output.endObject();
        } else if (valueWriters.containsKey(value.getClass())) {
            // No braces are added, so the encoder must write exactly one value itself.
            valueWriters.get(value.getClass()).encode(value, this);
        } else if (fallback != null) {
            output.beginObject();
            fallback.encode(value, this);
            output.endObject();
        } else {
            throw new IllegalArgumentException("No encoder for " + value.getClass());
        }
        return this;
    }

    /** Ends writing: everything written reaches the Writer. */
    public void finish() throws IOException {
        // Flushes without closing, so the Writer stays open for its owner.
        output.flush();
    }
}
