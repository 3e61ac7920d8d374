package events;

import app.watchface.WatchEvent;

/**
 * Receives the events posted on events.EventBus. Listeners name their handler in different ways,
 * so each name is a method here doing nothing by default; the bus calls deliver(), which reaches
 * whichever of them the listener implements.
 */
public interface BluetoothEventListener {

    default void onEvent(WatchEvent event) {
    }

    default void handleEvent(WatchEvent event) {
    }

    default void onDataReceived(WatchEvent event) {
    }

    default void onServiceEvent(WatchEvent event) {
    }

    default void onWatchEvent(WatchEvent event) {
    }

    default void onUploadStateChanged(WatchEvent event) {
    }

    default void deliver(WatchEvent event) {
        onEvent(event);
        handleEvent(event);
        onDataReceived(event);
        onServiceEvent(event);
        onWatchEvent(event);
        onUploadStateChanged(event);
    }
}
