/*
 * Wraps one gson JsonPrimitive and answers the scalar reads of p_2 through gson's getAs
 * conversions.
 */
package wb;

import com.google.gson.JsonPrimitive;

/** A JSON text, number or boolean (over gson's JsonPrimitive). */
public final class ScalarValue extends p_2 {
    private final JsonPrimitive value;

    public ScalarValue(String value) {
        this.value = new JsonPrimitive(value);
    }

    public ScalarValue(Number value) {
        this.value = new JsonPrimitive(value);
    }

    public ScalarValue(Boolean value) {
        this.value = new JsonPrimitive(value);
    }

    /**
     * Package-private so the parser in this package can wrap a primitive it has already parsed.
     */
    ScalarValue(JsonPrimitive value) {
        this.value = value;
    }

    @Override
    public boolean a() {
        return value.getAsBoolean();
    }

    @Override
    public float b() {
        return value.getAsFloat();
    }

    @Override
    public int d() {
        // Gson converts across kinds: a string primitive such as "42" reads as int 42, while text
        // that is not a number throws NumberFormatException.
        return value.getAsInt();
    }

    @Override
    public long h() {
        return value.getAsLong();
    }

    @Override
    public String i() {
        return value.getAsString();
    }

    @Override
    public String toString() {
        // Gives JSON text, so a string value prints quoted and escaped: ab gives "ab".
        return value.toString();
    }
}
