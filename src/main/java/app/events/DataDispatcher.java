package app.events;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;

import app.watchface.EventType;
import app.watchface.WatchEvent;

import events.EventBus;

import packets.EventData;

/**
 * Delivers bytes from the watch. As a Runnable it hands one value to a characteristic's callback
 * (posted by GattCallbackHandler). dispatch() passes a frame of the watch protocol to the app as a
 * DATA_RECEIVED event, numbered by counter; the foreground service and the screens read it there.
 * listeners get these frames too, and the raw values of the extended characteristic (EventHandler
 * variant 2).
 */
public final class DataDispatcher implements Runnable {
    /** Frames dispatched so far in this process. */
    public static int counter;
    public static final ArrayList listeners = new ArrayList();

    private final we.b_2 callback;
    private final BluetoothDevice device;
    private final EventData data;
    private final int variant;

    public DataDispatcher(we.b_2 callback, BluetoothDevice device, EventData data, int variant) {
        this.callback = callback;
        this.device = device;
        this.data = data;
        this.variant = variant;
    }

    @Override
    public final void run() {
        this.callback.a(this.device, this.data);
    }

    public static void dispatch(EventData data) {
        counter++;
        EventBus.post(new WatchEvent(EventType.DATA_RECEIVED, true, counter, "", data));
        for (Object listener : new ArrayList(listeners)) {
            ((app.commands.CommandListener) listener).onData(data);
        }
    }
}
