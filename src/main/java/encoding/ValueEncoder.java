package encoding;

import android.util.JsonWriter;

import java.io.IOException;

/** Writes one value as JSON. */
public interface ValueEncoder {
    void encode(Object value, JsonWriter writer) throws IOException;
}
