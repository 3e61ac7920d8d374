package androidx.datastore.preferences.protobuf;

import java.io.IOException;

/**
 * The short name for a protobuf message schema: d writes a message to a writer.
 */
public interface l1_2 {
    void d(Object message, Object writer) throws IOException;
}
