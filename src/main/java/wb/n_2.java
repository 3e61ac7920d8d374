/*
 * Parses text with gson, then walks the gson tree recursively and rebuilds it in this package's
 * own types: objects as s_2, arrays as o_2, nulls as the shared NullValue and everything else as
 * ScalarValue.
 */
package wb;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/** The JSON parser (gson's JsonParser under its short name): a(text) gives the parsed element; bad JSON throws. */
public final class n_2 {

    public p_2 a(String text) {
        return convert(JsonParser.parseString(text));
    }

    private static p_2 convert(JsonElement element) {
        // A missing element and JSON null both map to NullValue, so convert never returns a Java
        // null.
        if (element == null || element.isJsonNull()) {
            return NullValue.INSTANCE;
        }
        if (element.isJsonObject()) {
            s_2 object = new s_2();
            // Members are copied in gson's iteration order into the LinkedHashMap, which keeps
            // that order.
            for (Map.Entry<String, JsonElement> e : ((JsonObject) element).entrySet()) {
                object.a.put(e.getKey(), convert(e.getValue()));
            }
            return object;
        }
        if (element.isJsonArray()) {
            o_2 array = new o_2();
            for (JsonElement e : (JsonArray) element) {
                array.a.add(convert(e));
            }
            return array;
        }
        // Anything left is a primitive: text, number or boolean.
        return new ScalarValue(element.getAsJsonPrimitive());
    }
}
