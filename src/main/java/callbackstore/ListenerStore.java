package callbackstore;

import java.util.ArrayList;

import events.BluetoothEventListener;
import events.EventBus;

/** The listeners registered through AppHelpers: the event bus's own list. */
public final class ListenerStore {

    public static final ArrayList<BluetoothEventListener> listeners = EventBus.listeners;

    private ListenerStore() {
    }
}
