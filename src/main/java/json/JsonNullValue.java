/*
 * One shared instance stands for JSON null; toString writes the bare literal null.
 */
package json;

/** JSON null. */
public final class JsonNullValue extends JsonValue {
    public static final JsonNullValue instance = new JsonNullValue();

    private JsonNullValue() {
    }

    @Override
    public String toString() {
        return "null";
    }
}
