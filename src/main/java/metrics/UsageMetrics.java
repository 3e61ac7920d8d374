package metrics;

import java.util.Map;

/** The dropped-event counts by log source, as read from the store. */
public final class UsageMetrics {
    public final Map droppedBySource;

    public UsageMetrics(Map droppedBySource) {
        this.droppedBySource = droppedBySource;
    }
}
