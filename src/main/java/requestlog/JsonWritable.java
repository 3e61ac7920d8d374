package requestlog;

import android.util.JsonWriter;

import java.io.IOException;

/** Something that writes itself into a JSON request log. */
public interface JsonWritable {
    void writeJson(JsonWriter jsonWriter) throws IOException;
}
