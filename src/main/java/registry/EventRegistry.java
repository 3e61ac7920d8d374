package registry;

import java.util.ArrayList;

import events.BluetoothEventListener;
import events.EventBus;

/** Registration on the event bus: the same listener list as events.EventBus. */
public final class EventRegistry {

    public static final ArrayList<BluetoothEventListener> listeners = EventBus.listeners;

    private EventRegistry() {
    }

    public static void add(BluetoothEventListener listener) {
        EventBus.addListener(listener);
    }

    public static void remove(BluetoothEventListener listener) {
        EventBus.removeListener(listener);
    }
}
