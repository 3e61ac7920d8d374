package app.ui;

import events.BluetoothEventListener;

/** The listener that follows a face install through the watch's events (registered on the event bus). */
public interface EventListener extends BluetoothEventListener {
}
