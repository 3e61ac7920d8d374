package report;

import java.util.ArrayList;
import java.util.List;

/**
 * The events recorded during a crash-report session, in order.
 */
public final class LayoutParams {
    public final List events;

    public LayoutParams(List events) {
        this.events = new ArrayList(events);
    }
}
