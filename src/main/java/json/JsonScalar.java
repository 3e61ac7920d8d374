/*
 * Wraps a boolean, number or other object and writes it as JSON through Gson's JsonPrimitive.
 */
package json;

import com.google.gson.JsonPrimitive;

/** A JSON boolean, number or text. */
public final class JsonScalar extends JsonValue {
    public final Object value;

    public JsonScalar(Object value) {
        this.value = value;
    }

    @Override
    public String getAsString() {
        return String.valueOf(value);
    }

    @Override
    public String toString() {
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value).toString();
        if (value instanceof Number) return new JsonPrimitive((Number) value).toString();
        // Anything else, null included, becomes a quoted string of String.valueOf, so null writes
        // as "null" with quotes.
        return new JsonPrimitive(String.valueOf(value)).toString();
    }
}
