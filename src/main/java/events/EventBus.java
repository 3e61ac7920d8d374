package events;

import java.util.ArrayList;

import app.watchface.WatchEvent;

/**
 * The app's event bus: post() hands an event to every registered listener, in the order they
 * registered. Kotlin code also posts through the bus field.
 */
public final class EventBus {

    /** Posts on the bus (EventBus.bus.post(event)). */
    public static final class Poster {
        private Poster() {
        }

        public void post(WatchEvent event) {
            EventBus.post(event);
        }
    }

    public static final EventBus instance = new EventBus();
    public static final EventBus INSTANCE = instance;
    public static final Poster bus = new Poster();
    public static final ArrayList<BluetoothEventListener> listeners = new ArrayList<>();

    private EventBus() {
    }

    public static void post(WatchEvent event) {
        // A copy is walked, so a listener may register or unregister while handling the event.
        ArrayList<BluetoothEventListener> current;
        synchronized (listeners) {
            current = new ArrayList<>(listeners);
        }
        for (BluetoothEventListener listener : current) {
            listener.deliver(event);
        }
    }

    public static void addListener(BluetoothEventListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public static void removeListener(BluetoothEventListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
}
