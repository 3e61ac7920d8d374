/*
 * Stores a JSON object's members by key and writes them as compact JSON with no spaces, for
 * example {"k":1}.
 */
package json;

import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;

/** A JSON object; members keep their insertion order. */
public class JsonRecord extends JsonValue {
    public final LinkedHashMap<String, JsonValue> members = new LinkedHashMap<>();

    public JsonValue get(String key) {
        return members.get(key);
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("{");
        boolean first = true;
        for (Map.Entry<String, JsonValue> e : members.entrySet()) {
            if (!first) out.append(',');
            first = false;
            // JsonPrimitive quotes and escapes the key; each value writes itself through its own
            // toString, so nested records recurse.
            out.append(new JsonPrimitive(e.getKey())).append(':').append(e.getValue());
        }
        return out.append('}').toString();
    }
}
