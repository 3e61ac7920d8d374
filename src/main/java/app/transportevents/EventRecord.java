package app.transportevents;

import java.util.HashMap;
import java.util.Map;

/** One event to send, with the metadata a backend adds. */
public final class EventRecord {
    public final String source;
    public final byte[] payload;
    public final Map<String, String> metadata = new HashMap<>();

    public EventRecord(String source, byte[] payload) {
        this.source = source;
        this.payload = payload;
    }
}
