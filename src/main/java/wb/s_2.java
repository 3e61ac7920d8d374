package wb;

import java.util.LinkedHashMap;
import java.util.Map;

/** A JSON object (gson's JsonObject under its short name): a holds the members in order; r(key) reads one, n and m add text and numbers. */
public class s_2 extends p_2 {
    public final LinkedHashMap<String, p_2> a = new LinkedHashMap<>();

    @Override
    public s_2 g() {
        return this;
    }

    /** The member named key, or null. */
    public p_2 r(String key) {
        return a.get(key);
    }

    public void n(String key, String value) {
        a.put(key, value == null ? NullValue.INSTANCE : new ScalarValue(value));
    }

    public void m(String key, Number value) {
        a.put(key, value == null ? NullValue.INSTANCE : new ScalarValue(value));
    }

    public void l(String key, p_2 value) {
        a.put(key, value == null ? NullValue.INSTANCE : value);
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("{");
        boolean first = true;
        for (Map.Entry<String, p_2> e : a.entrySet()) {
            if (!first) {
                out.append(',');
            }
            first = false;
            out.append(new com.google.gson.JsonPrimitive(e.getKey())).append(':').append(e.getValue());
        }
        return out.append('}').toString();
    }
}
