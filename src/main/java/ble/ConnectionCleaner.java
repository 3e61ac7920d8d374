package ble;

/** Ends the link of a manager: queues a disconnect, so the watch is left cleanly. */
public final class ConnectionCleaner {
    public final void clean(BleManager manager) {
        manager.disconnectRequest().enqueue();
    }
}
