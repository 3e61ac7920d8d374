package bus;

import app.watchface.WatchEvent;
import events.EventBus;

/** Posting on the event bus, as MainActivity calls it. */
public final class AppEvents {

    private AppEvents() {
    }

    public static void post(WatchEvent event) {
        EventBus.post(event);
    }
}
