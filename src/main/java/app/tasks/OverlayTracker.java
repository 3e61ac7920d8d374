package app.tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Follows an ad overlay: the token of its current event, its details, whether it is active, and
 * the events reported for it so far (each name with its parameters).
 */
public final class OverlayTracker {
    public String token;
    public Object details;
    public boolean active;
    public final List<Object[]> reported = new ArrayList<>();

    public void reportEvent(String name) {
        reportEventWithParams(name, new HashMap());
    }

    public void reportEventWithParams(String name, HashMap params) {
        reported.add(new Object[] {name, params});
    }
}
