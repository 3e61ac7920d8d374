/*
 * Writes a report part as one JSON object whose keys come out in the order they were put, since
 * the part keeps its values in a LinkedHashMap.
 */
package report;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

import encoding.ValueEncoder;

/** Writes a report part as a JSON object of its named values (nested parts as objects). */
public abstract class ReportPartEncoder implements ValueEncoder {

    @Override
    public void encode(Object value, JsonWriter writer) throws IOException {
        writer.beginObject();
        for (Map.Entry<String, Object> entry : ((ReportPart) value).values.entrySet()) {
            writer.name(entry.getKey());
            Object v = entry.getValue();
            // A nested part is written inline as a JSON object by recursing with this same
            // encoder.
            if (v instanceof ReportPart) {
                encode(v, writer);
            } else if (v instanceof Number) {
                writer.value((Number) v);
            } else if (v instanceof Boolean) {
                writer.value((Boolean) v);
            } else if (v == null) {
                writer.nullValue();
            } else {
                // Any other value, strings included, is written as its toString() text.
                writer.value(v.toString());
            }
        }
        writer.endObject();
    }
}
