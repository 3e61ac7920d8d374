package app.commands;

import packets.EventData;

/** Receives the raw packets that the watch sends (onDataReceived) and that the app writes to it. */
public interface CommandListener {

    void onDataReceived(EventData data);

    void onDataWritten(EventData data);

    /** Called by the BLE event handler for each received packet. */
    default void onData(EventData data) {
        onDataReceived(data);
    }
}
