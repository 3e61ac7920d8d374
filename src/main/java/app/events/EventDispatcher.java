package app.events;

import app.watchface.WatchEvent;
import events.EventBus;

/** Posts watch events to every listener on the app's event bus. */
public final class EventDispatcher {
    /** The id of the last frame posted for sending. */
    public static int lastId;

    private EventDispatcher() {
    }

    public static void post(WatchEvent event) {
        EventBus.post(event);
    }

    /** Posts a frame for sending: the service writes its bytes to the watch. */
    public static void post(packets.EventData frame) {
        com.cyrevia.chronos.services.ForegroundService.sendData(frame.payload, false);
    }
}
