package interfaces;

import events.BluetoothEventListener;

/** A listener on the event bus (events.EventBus) for events that come from the watch. */
public interface WatchEventListener extends BluetoothEventListener {
}
